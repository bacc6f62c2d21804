/*
 * Caches the widgets of one two-product row. ProductAdapter fills it once when inflating the row
 * and stores it as the row's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * 【小店】商品项显示组件
 * 
 * 
 */
public final class ProductRowHolder {

	LinearLayout leftContainer;
	LinearLayout rightContainer;

	ImageView leftImage;
	ImageView rightImage;

	TextView leftTitle;
	TextView rightTitle;

	TextView leftPrice;
	TextView rightPrice;

	ProductRowHolder(WeShopPersonalCenterView adapter) {
		super();
	}
}
