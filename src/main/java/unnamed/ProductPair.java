/*
 * Left and right products of one list row; ProductAdapter hides the right half when rightItem is
 * null.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * 【小店】一行中的左右两个商品
 * 
 * 
 */
public final class ProductPair {
	public ImageItem leftItem;
	public ImageItem rightItem;

	public ProductPair(WeShopPersonalCenterView owner) {
		super();
	}
}
