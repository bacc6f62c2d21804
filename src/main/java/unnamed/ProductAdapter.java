/*
 * List adapter for the personal-center product section, where each row shows up to two products
 * taken from a ProductPair. getView inflates the row layout only for new rows and keeps its
 * widgets in a ProductRowHolder stored as the row's tag. It then fills the left half and, if
 * present, the right half. Each image is square, with a side derived from the view's content
 * width. A click on either half goes to LeftProductClickListener or RightProductClickListener,
 * which run the item's action and set the view to refresh on return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * 【小店】适配器
 * 
 * 
 */
public final class ProductAdapter extends BaseAdapter {

	final WeShopPersonalCenterView view;
	/**
	 * Raw list whose elements getView casts to ProductPair without a check. The constructor
	 * replaces the initial empty list with the caller's list, so the adapter shares that list
	 * rather than copying it.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Used for the inflater, the dp-to-px conversion, the image loader and the click listeners'
	 * actions.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public ProductAdapter(WeShopPersonalCenterView owner, BaseActivity a,
			ArrayList items) {
		super();
		this.view = owner;
		this.activity = a;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int index) {
		return this.items.get(index);
	}

	/**
	 * The position serves as the id, so an item's id changes whenever the list order changes.
	 */
	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		ImageItem left = ((ProductPair) this.items.get(index)).leftItem;
		ImageItem right = ((ProductPair) this.items.get(index)).rightItem;
		ProductRowHolder holder;
		// A recycled row already carries its holder as a tag, so findViewById runs only once per
		// inflated row.
		if (convertView == null) {
			holder = new ProductRowHolder(this.view);
			convertView = this.inflater.inflate(
					R.layout.weshop_personal_center_product_items, null);
			holder.leftContainer = (LinearLayout) convertView
					.findViewById(R.id.LinearLayouttuijian1);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.ImageViewswshoutuijian4);
			holder.leftTitle = (TextView) convertView
					.findViewById(R.id.TextViewuijian4);
			holder.leftPrice = (TextView) convertView
					.findViewById(R.id.Textviewsss6);
			holder.rightContainer = (LinearLayout) convertView
					.findViewById(R.id.LinearLayouttuijianweishopRIGHT);

			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.ImageViewswshoutuijian2);
			holder.rightTitle = (TextView) convertView
					.findViewById(R.id.TextViewuijian2);
			holder.rightPrice = (TextView) convertView
					.findViewById(R.id.Textviewsss8);
			convertView.setTag(holder);
		} else {
			holder = (ProductRowHolder) convertView.getTag();
		}

		if (left == null) {
			return null;
		} else {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.leftImage
					.getLayoutParams();
			// Side = (content width − 15dp in px) / 2, using integer division. For example, a
			// width of 720 with 15dp converting to 45px gives (720 − 45) / 2 = 337, used for the
			// height, the URL width and both load sizes.
			lp.height = (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
					.dipToPx(this.activity, 15f))/2;
			holder.leftImage.setLayoutParams(lp);
			// Only the first image is loaded, so the images must not be empty.
			this.activity.imageLoader
					.loadImage(this.activity,
							AppUtil.getImageUrlForWidth(this.activity, (String) left.images.get(0),
									(WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
											.dipToPx(this.activity, 15f))/2),
							holder.leftImage,
							(WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
									.dipToPx(this.activity, 15f))/2,
									(WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
											.dipToPx(this.activity, 15f))/2, null, 0);
			holder.leftTitle.setText(left.title);
			holder.leftPrice.setText(left.price.display());
			// A new listener is set on every bind, so a recycled row's click goes to the item
			// shown now.
			holder.leftContainer.setOnClickListener(new LeftProductClickListener(this, left));
			// With no right item, the right half is made INVISIBLE rather than GONE, so it still
			// takes its space in the row.
			if (right == null) {
				holder.rightContainer.setVisibility(View.INVISIBLE);
			} else {
				// Set back to VISIBLE because a recycled row may have been hidden for an earlier
				// pair.
				holder.rightContainer.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) holder.rightImage
						.getLayoutParams();
				lp1.height = (WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
						.dipToPx(this.activity, 15f))/2;
				holder.rightImage.setLayoutParams(lp1);
				this.activity.imageLoader
						.loadImage(this.activity,
								AppUtil.getImageUrlForWidth(this.activity, (String) right.images.get(0),
										(WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
												.dipToPx(this.activity, 15f))/2),
								holder.rightImage,
								(WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
										.dipToPx(this.activity, 15f))/2,
										(WeShopPersonalCenterView.getContentWidth(this.view) - DensityUtil
												.dipToPx(this.activity, 15f))/2, null, 0);
				holder.rightTitle.setText(right.title);
				holder.rightPrice.setText(right.price.display());
				holder.rightContainer.setOnClickListener(new RightProductClickListener(this, right));
			}
		}

		return convertView;
	}
}
