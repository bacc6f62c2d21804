/*
 * A category panel for the shop home screen, inflated from category_exp_panel, holding an
 * expandable category list under a title row. loadCategories installs the adapter, expands each
 * group that has children and attaches CategoryGroupClickListener. show and hide start the expand
 * or collapse animation, guarded by the collapsed and animating flags that the animation listeners
 * update. Clicks on the background and on the title row go to their own listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class CategoryPanelView extends RelativeLayout {
	final WeShopShopHomeView owner;
	ExpandableListView listView;
	LinearLayout container;
	/**
	 * Shared with the animation listeners: PanelAnimationListener sets animating while the expand
	 * runs and sets collapsed to true when it ends, which is the state hide requires.
	 */
	boolean collapsed = false;
	boolean animating = false;

	private Animation collapseAnimation;
	private Animation expandAnimation;
	CategoryAdapter adapter;

	public CategoryPanelView(WeShopShopHomeView owner,
			Context context) {
		super(context);
		this.owner = owner;

		inflate(context, R.layout.category_exp_panel, this);

		listView = (ExpandableListView) findViewById(R.id.categories_list);

		TextView editView = new TextView(context);
		editView.setBackgroundColor(context.getResources().getColor(
				R.color.deep_gray));
		editView.setPadding(20, 15, 5, 5);
		editView.setTextSize(20);
		editView.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		editView.setText(context.getResources().getString(
				R.string.categories_title));

		// The header is added here, before loadCategories calls setAdapter, because older ListView
		// versions reject addHeaderView once an adapter is set.
		listView.addHeaderView(editView);

		container = (LinearLayout) findViewById(R.id.category_panel_background);

		// 准备动画
		collapseAnimation = AnimationUtils.loadAnimation(context,
				R.anim.collapse);
		expandAnimation = AnimationUtils.loadAnimation(context, R.anim.expand);
		// The 400 ms duration matches the 400 ms delay PanelAnimationListener posts when the
		// expand starts.
		expandAnimation.setDuration(400);
		expandAnimation.setAnimationListener(new PanelAnimationListener(this));
		collapseAnimation.setAnimationListener(new CollapseAnimationListener(this));
		
		// 设置事件监听器
		container.setOnClickListener(new PanelBackgroundClickListener(this));
		editView.setOnClickListener(new PanelHeaderClickListener(this));
	}

	public final void loadCategories(BaseActivity activity, ArrayList list) {
		adapter = new CategoryAdapter(this, activity, list);
		listView.setAdapter(adapter);
		// Groups with no children stay collapsed; CategoryGroupClickListener treats them as leaf
		// categories that start a search.
		for (int i = 0; i < list.size(); i++) {
			if (((CategoryGroup) list.get(i)).children.size() != 0)
				listView.expandGroup(i);

		}
		listView.setOnGroupClickListener(new CategoryGroupClickListener(this, list));
	}

	public final void show() {
		// Acts only when neither flag is set, so a call while the expand runs, or after it has
		// ended and set collapsed, does nothing.
		if (!collapsed && !animating) {
			listView.setVisibility(View.VISIBLE);
			listView.startAnimation(expandAnimation);
		}
	}

	public final void hide() {
		// The container and list are set to GONE before the collapse animation starts.
		if (collapsed && !animating) {
			container.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			listView.startAnimation(collapseAnimation);
		}
	}

	/** A touch on the shop's search bar or items closes the panel. */
	public final void onTouched() {
		hide();
	}
}
