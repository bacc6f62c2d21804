/*
 * Lays out source pictures in rows of three inside a vertical layout, loading each at the cell
 * size. A single picture is drawn larger and gets its own click listener. Otherwise each listener
 * is picked by the picture's index, and all of them share one intent for the image dialog.
 */
package cn.ralrotra.client795790.component;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.ImageViewDialogActivity;
import unnamed.AppUtil;
import unnamed.SourceClickListener0;
import unnamed.SourceClickListener1;
import unnamed.SourceClickListener2;
import unnamed.SourceClickListener3;
import unnamed.SourceClickListener4;
import unnamed.SourceClickListener5;
import unnamed.SourceClickListener6;
import unnamed.SourceClickListener7;
import unnamed.SourceClickListener8;
import unnamed.SourceClickListenerZero;
import unnamed.SourceItem;

/**
 * A multi-image block: up to nine pictures, three to a row, or one alone in a larger square. A
 * tapped picture opens in the image dialog.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		this(context, null);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the pictures of these sources (SourceItem) in this width. */
	public void setSources(BaseActivity activity, List sources, int width) {
		// Clears earlier pictures, so calling setSources again replaces the block instead of
		// appending to it.
		removeAllViews();
		// One intent is shared by every picture's listener.
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		// Sources past the ninth are not shown.
		int count = Math.min(sources.size(), 9);
		// With width 900, a lone picture is 600 by 600, and two or more are 300 by 300 each.
		int size = count == 1 ? width * 2 / 3 : width / 3;
		LinearLayout row = null;
		for (int i = 0; i < count; i++) {
			// Opens a new row at indexes 0, 3 and 6, so at most three rows; the row is always set
			// before its first use.
			if (i % 3 == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			ImageView image = new ImageView(getContext());
			image.setPadding(2, 2, 2, 2);
			row.addView(image, new LayoutParams(size, size));
			// The image URL is built for the source's id at the cell size, so the picture is
			// fetched at the size it is shown.
			activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity,
					((SourceItem) sources.get(i)).id, size, size), image, activity.defaultImage, size,
					size, null, 0);
			// A lone picture gets SourceClickListenerZero rather than the index-0 listener.
			image.setOnClickListener(count == 1
					? new SourceClickListenerZero(this, intent, sources, activity)
					: listener(i, intent, sources, activity));
		}
	}

	/** The listener that opens picture i. */
	private View.OnClickListener listener(int i, Intent intent, List sources, BaseActivity activity) {
		// Since count is at most 9, i runs from 0 to 8, so the default branch only serves index 8.
		switch (i) {
		case 0:
			return new SourceClickListener0(this, intent, sources, activity);
		case 1:
			return new SourceClickListener1(this, intent, sources, activity);
		case 2:
			return new SourceClickListener2(this, intent, sources, activity);
		case 3:
			return new SourceClickListener3(this, intent, sources, activity);
		case 4:
			return new SourceClickListener4(this, intent, sources, activity);
		case 5:
			return new SourceClickListener5(this, intent, sources, activity);
		case 6:
			return new SourceClickListener6(this, intent, sources, activity);
		case 7:
			return new SourceClickListener7(this, intent, sources, activity);
		default:
			return new SourceClickListener8(this, intent, sources, activity);
		}
	}
}
