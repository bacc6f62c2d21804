/*
 * Turns a list of CategoryGroup objects into the rows of an expandable list and runs a search when
 * a tag is tapped. Each category row is built anew on every call and shows the name plus an arrow
 * drawn for its expanded state. The arrow is hidden when the category has no tags. Each child row
 * is a tag's text. Tapping a tag clears the owner's search box, hides the panel, records the
 * category id and tag on the panel's owner, then searches. Positions double as ids.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopShopHomeView;

/**
 * The rows of the category panel: a category with the arrow ({@code show_expand}) of its expanded
 * state, and under it its tags; a tap on a tag searches the category's items with that tag.
 */
public final class CategoryAdapter extends BaseExpandableListAdapter {
	/**
	 * The panel is hidden on a tag tap, and its owner receives the category, the tag and the
	 * search.
	 */
	private CategoryPanelView panel;
	private BaseActivity activity;
	/**
	 * Every element is cast to CategoryGroup, so the list must hold only those.
	 */
	private ArrayList groups;

	public CategoryAdapter(CategoryPanelView panel, BaseActivity activity, ArrayList groups) {
		this.panel = panel;
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int group) {
		return ((CategoryGroup) groups.get(group)).children.size();
	}

	@Override
	public Object getGroup(int group) {
		return groups.get(group);
	}

	@Override
	public Object getChild(int group, int child) {
		return ((CategoryGroup) groups.get(group)).children.get(child);
	}

	@Override
	public long getGroupId(int group) {
		return group;
	}

	@Override
	public long getChildId(int group, int child) {
		return child;
	}

	/**
	 * Ids are plain positions, so they change whenever the list changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return true;
	}

	@Override
	public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		CategoryGroup category = (CategoryGroup) groups.get(group);
		int pad = DensityUtil.dipToPx(activity, 12);
		// convertView is never reused; a fresh row is built on every call.
		LinearLayout row = new LinearLayout(activity);
		row.setPadding(pad, pad, pad, pad);
		TextView name = new TextView(activity);
		name.setText(category.name);
		name.setTextSize(18);
		name.setTextColor(activity.getResources().getColor(R.color.deep_gray));
		// A width of 0 with weight 1 gives the name all the space left over, which keeps the arrow
		// at the right edge.
		row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		ImageView arrow = new ImageView(activity);
		arrow.setId(R.id.show_expand);
		arrow.setImageResource(expanded ? R.drawable.drop_expand_16 : R.drawable.drop_collapse_16);
		// A category without tags is searched at once and has nothing to expand.
		arrow.setVisibility(category.children.size() == 0 ? View.INVISIBLE : View.VISIBLE);
		row.addView(arrow);
		return row;
	}

	@Override
	public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		final CategoryGroup category = (CategoryGroup) groups.get(group);
		final String tag = (String) category.children.get(child);
		int pad = DensityUtil.dipToPx(activity, 10);
		TextView text = new TextView(activity);
		// The tripled left padding indents tags under their category; for example, 10dp gives 30dp
		// on the left.
		text.setPadding(pad * 3, pad, pad, pad);
		text.setTextSize(16);
		text.setText(tag);
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The search box is cleared and an empty keyword is passed, so the search goes by
				// category and tag alone.
				WeShopShopHomeView.getSearchEditText(panel.owner).setText("");
				panel.hide();
				WeShopShopHomeView.setCategoryId(panel.owner, category.id);
				WeShopShopHomeView.setTag(panel.owner, tag);
				panel.owner.search(category.id, tag, "");
			}
		});
		return text;
	}
}
