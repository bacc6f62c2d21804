/*
 * Binds DetailItem entries to list rows built in code, each a vertical column with the item's text
 * above one product image. getView builds the column and stores a holder as its tag on first use.
 * On every call, including reuse, it sets the text, shows or hides the image and attaches a new
 * click listener for the item. The image size comes from the personal center view's content width.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * The rows of the personal center's first two lists: each entry's text over the first image of
 * its products; a tap runs the entry's action.
 */
public final class PersonalCenterAdapter extends BaseAdapter {

	/** The DetailItems shown. */
	ArrayList items;

	final WeShopPersonalCenterView view;

	final BaseActivity activity;

	public PersonalCenterAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int index) {
		return items.get(index);
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		PersonalCenterHolder holder;
		if (convertView == null) {
			holder = new PersonalCenterHolder(view);
			holder.infoContainer = new LinearLayout(activity);
			holder.infoContainer.setOrientation(LinearLayout.VERTICAL);
			// Raw pixel padding, not converted from dp.
			holder.infoContainer.setPadding(16, 16, 16, 16);
			holder.nameView = new TextView(activity);
			holder.infoContainer.addView(holder.nameView);
			holder.iconView = new ImageView(activity);
			holder.infoContainer.addView(holder.iconView);
			convertView = holder.infoContainer;
			convertView.setTag(holder);
		} else {
			holder = (PersonalCenterHolder) convertView.getTag();
		}
		DetailItem item = (DetailItem) items.get(index);
		holder.nameView.setText(item.detail.content);
		// Hiding the image for an item without products keeps a reused row from showing its
		// previous item's image.
		if (item.goods.goodsList.isEmpty()) {
			holder.iconView.setVisibility(View.GONE);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			// A third of the content width, as a square: with 900 pixels of content, the image is
			// requested and shown at 300 by 300.
			int size = WeShopPersonalCenterView.getContentWidth(view) / 3;
			activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity,
					(String) ((ImageItem) item.goods.goodsList.get(0)).images.get(0), size, size),
					holder.iconView, size, size, null, 0);
		}
		// Replaced on each bind so a reused row runs the current item's action.
		holder.infoContainer.setOnClickListener(new PersonalCenterItemClickListener(this, item));
		return convertView;
	}
}
