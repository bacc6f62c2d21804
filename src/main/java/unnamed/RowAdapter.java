/*
 * Shows a list of GridItem entries as rows built in code, each an image to the left of its title.
 * getView creates a row on first use and otherwise reuses the one the list passes back. It reaches
 * the image and the title by child index, so the order in which they are added must stay as it is.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CListView;

/**
 * Draws the grid items of a list that has no entries as rows: the image beside the title.
 */
public final class RowAdapter extends BaseAdapter {

	private BaseActivity activity;

	/** GridItem. */
	ArrayList items;

	/**
	 * The list view and the style are accepted but not kept.
	 */
	public RowAdapter(CListView listView, BaseActivity activity, int style, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItem item = (GridItem) items.get(position);
		LinearLayout row = (LinearLayout) convertView;
		// 60dp in device pixels, used both for the image view's bounds and for the requested image
		// size.
		int size = DensityUtil.dipToPx(activity, 60);
		if (row == null) {
			row = new LinearLayout(activity);
			int pad = DensityUtil.dipToPx(activity, 8);
			row.setPadding(pad, pad, pad, pad);
			row.addView(new ImageView(activity), new LinearLayout.LayoutParams(size, size));
			TextView title = new TextView(activity);
			title.setPadding(pad, 0, 0, 0);
			title.setTextSize(16);
			title.setTextColor(activity.getResources().getColor(R.color.deep_gray));
			row.addView(title);
			// AbsListView parameters, which a list expects on its rows, make each row as wide as
			// the list.
			row.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Runs on every call, so a reused row gets the current item's image; activity.defaultImage
		// is also passed to the loader.
		activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity, item.imageId, size,
				size), (ImageView) row.getChildAt(0), activity.defaultImage, size, size, null, 0);
		((TextView) row.getChildAt(1)).setText(item.title);
		return row;
	}
}
