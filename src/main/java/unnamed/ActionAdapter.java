/*
 * Builds each entry's view once per recycled row and rebinds it on every getView call. A row holds
 * an image and a vertical column of title and text. Each call sets the image, both texts, the
 * text's visibility and a fresh click listener. imageSize fixes the image bounds both for a new
 * row's layout and for the image request, so rows and loaded images always match the adapter's
 * style.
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
 * Draws the entries of a list in the list's style: 3 a grid cell (a square image over the
 * title), 4 a full-width image over the title, any other a row (a small image beside the title
 * and text). A tap runs the entry's default action, else its first.
 */
public final class ActionAdapter extends BaseAdapter {

	private BaseActivity activity;

	private int style;

	/** ListEntry. */
	ArrayList items;

	public ActionAdapter(CListView listView, BaseActivity activity, int style, ArrayList items) {
		this.activity = activity;
		this.style = style;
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
		final ListEntry entry = (ListEntry) items.get(position);
		LinearLayout row = (LinearLayout) convertView;
		// Computed on every call, since both a newly built row and the image request for a reused
		// row use the same bounds.
		int[] size = imageSize();
		if (row == null) {
			row = new LinearLayout(activity);
			int pad = DensityUtil.dipToPx(activity, 8);
			row.setPadding(pad, pad, pad, pad);
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(image, new LinearLayout.LayoutParams(size[0], size[1]));
			LinearLayout texts = new LinearLayout(activity);
			texts.setOrientation(LinearLayout.VERTICAL);
			texts.setPadding(pad, 0, 0, 0);
			TextView title = new TextView(activity);
			title.setTextSize(16);
			title.setTextColor(activity.getResources().getColor(R.color.deep_gray));
			texts.addView(title);
			TextView text = new TextView(activity);
			text.setTextColor(activity.getResources().getColor(R.color.h_gray));
			texts.addView(text);
			row.addView(texts);
			// Grid (3) and wide (4) styles stack the image above the texts; every other style
			// keeps the default horizontal row.
			if (style == 3 || style == 4)
				row.setOrientation(LinearLayout.VERTICAL);
			row.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		ImageView image = (ImageView) row.getChildAt(0);
		LinearLayout texts = (LinearLayout) row.getChildAt(1);
		// entry.image must be non-null; an empty string hides the image view.
		image.setVisibility(entry.image.equals("") ? View.GONE : View.VISIBLE);
		activity.imageLoader.loadImage(activity,
				AppUtil.getImageUrl(activity, entry.image, size[0], size[1]), image,
				activity.defaultImage, size[0], size[1], null, 0);
		((TextView) texts.getChildAt(0)).setText(entry.title);
		((TextView) texts.getChildAt(1)).setText(entry.text);
		// Grid cells never show the second line, and other styles hide it when it is empty.
		texts.getChildAt(1).setVisibility(entry.text.equals("") || style == 3 ? View.GONE
				: View.VISIBLE);
		// Replaced on every bind, so a recycled row always runs the action of the entry it now
		// shows.
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (entry.actions.size() == 0)
					return;
				// With actions [A, B] where only B isDefault, the loop picks B; if none is
				// default, A stays.
				ActionItem action = (ActionItem) entry.actions.get(0);
				for (int i = 0; i < entry.actions.size(); i++)
					if (((ActionItem) entry.actions.get(i)).isDefault) {
						action = (ActionItem) entry.actions.get(i);
						break;
					}
				ActionHandler.performAction(activity, action, null);
			}
		});
		return row;
	}

	/** The width and height of an entry's image in this style. */
	private int[] imageSize() {
		int pad = DensityUtil.dipToPx(activity, 16);
		// For example, with screenWidth 720 and a pad of 32 px, a grid cell is 328 by 328, and a
		// wide image (style 4) is 688 by 344.
		if (style == 3)
			return new int[] { activity.screenWidth / 2 - pad, activity.screenWidth / 2 - pad };
		if (style == 4)
			return new int[] { activity.screenWidth - pad, (activity.screenWidth - pad) / 2 };
		return new int[] { DensityUtil.dipToPx(activity, 60), DensityUtil.dipToPx(activity, 60) };
	}
}
