/*
 * Holds the widgets of one product-detail item so they are looked up once and reused. The
 * constructor sets none of them, so each field stays null until a caller assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.LayoutImageView;
import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * 【小店】显示组件
 * 
 * 
 */
public final class ProductDetailHolder {
	LayoutImageView layoutImageView;
	ImageView imageView;
	RoundImageView avatarView;
	TextView nameView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	View divider;
	LinearLayout container;

	ProductDetailHolder(WeShopPersonalCenterView owner) {
		super();
	}
}
