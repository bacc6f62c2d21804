/*
 * Binds a list whose entries are two-element ImageItem arrays to a row layout with a left and a
 * right cell. getView fills each half through show, which hides the cell when its item is null,
 * makes the image square at half the screen width less 15 dp, loads the item's first image at that
 * size and makes a tap run the item's action. setItems only swaps the list reference and does not
 * notify observers.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeShopShopHomeView;

/**
 * The shop's items two to a row (rows are ImageItem pairs, the second null on an odd end): each
 * shows its first image, title and price, and a tap opens it.
 */
public final class ShopItemAdapter extends BaseAdapter {
	private BaseActivity activity;
	private ArrayList items;

	public ShopItemAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public void setItems(ArrayList items) {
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
		// A recycled row is used as it is; show sets the visibility, image, texts and listener of
		// both halves again, so no earlier item stays visible.
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.weshop_personal_center_product_items, null);
		// Each entry must be an ImageItem array with at least two elements, or the cast or the
		// second index throws.
		ImageItem[] row = (ImageItem[]) items.get(position);
		show(row[0], convertView.findViewById(R.id.LinearLayouttuijian1),
				(ImageView) convertView.findViewById(R.id.ImageViewswshoutuijian4),
				(TextView) convertView.findViewById(R.id.TextViewuijian4),
				(TextView) convertView.findViewById(R.id.Textviewsss6));
		show(row[1], convertView.findViewById(R.id.LinearLayouttuijianweishopRIGHT),
				(ImageView) convertView.findViewById(R.id.ImageViewswshoutuijian2),
				(TextView) convertView.findViewById(R.id.TextViewuijian2),
				(TextView) convertView.findViewById(R.id.Textviewsss8));
		return convertView;
	}

	/** Shows one item in one half of a row; a missing item leaves its half empty. */
	private void show(final ImageItem item, View cell, ImageView image, TextView title, TextView price) {
		if (item == null) {
			// INVISIBLE rather than GONE keeps the empty half's space in the row.
			cell.setVisibility(View.INVISIBLE);
			return;
		}
		cell.setVisibility(View.VISIBLE);
		// Two cells share the screen width less 15 dp: on a 720 px screen where dipToPx gives 30
		// px, (720 - 30) / 2 = 345 px, used both as the image height and as the size asked of the
		// image URL.
		int size = (activity.screenWidth - DensityUtil.dipToPx(activity, 15)) / 2;
		image.getLayoutParams().height = size;
		// Only the first image is shown, so an item needs at least one image in its list.
		activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity, (String) item.images.get(0),
				size, size), image, activity.defaultImage, size, size, null, 0);
		title.setText(item.title);
		price.setText(item.price.display());
		// The listener captures this item and is set on every bind, so a recycled cell opens the
		// item it shows now.
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionHandler.performAction(activity, item.action, null);
			}
		});
	}
}
