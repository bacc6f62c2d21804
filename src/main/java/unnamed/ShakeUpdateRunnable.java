/*
 * Fills the shake result panel on the UI thread from the view's current entry, choosing the card,
 * row, banner or action layout by entry type. Each branch loads the entry's images through the
 * activity's image loader, sets its texts and gives its layout a click listener that runs the
 * entry's first action. After that the result panel is shown and the loading flag is cleared.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CShakeView;

public final class ShakeUpdateRunnable implements Runnable {
	
	final CShakeView view;
	
	public ShakeUpdateRunnable(CShakeView view) {
		this.view=view;
	}

	@Override
	public final void run() {
		// With no current entry nothing changes, and the loading flag stays set.
		if(CShakeView.getEntry(view)!=null) {
			// Types 11, 12, 18 and 19 fill the card, row, banner and action layouts; any other
			// type fills nothing but still shows the result panel and clears loading.
			switch(CShakeView.getEntryType(view)) {
			case 11:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).detail.card.image, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getCardImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getCardTitle(view).setText(CShakeView.getEntry(view).detail.card.title);
				// The distance text is the prefix string followed by the card's distance exactly
				// as given.
				CShakeView.getCardDistance(view).setText(CShakeView.getActivity(view).getString(R.string.prefix_dis)+CShakeView.getEntry(view).detail.card.distance);
				CShakeView.getCardLayout(view).setOnClickListener(new ShakeCardClickListener(this));
				break;
			case 12:
				// The row icon is a fixed 32 dp square converted to pixels, e.g. 64 px at density
				// 2.0, independent of the view's image size.
				int h=DensityUtil.dipToPx(CShakeView.getActivity(view),32.0F);
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).detail.row.icon, h, h), CShakeView.getRowIcon(view), CShakeView.getActivity(view).defaultIcon, h, h, null, 0);
				CShakeView.getRowLabel(view).setText(CShakeView.getEntry(view).detail.row.label+":");
				CShakeView.getRowText(view).setText(CShakeView.getEntry(view).detail.row.text);
				// An empty image string hides the row image; otherwise the image is shown and
				// loaded, so an image from an earlier result is not left showing.
				if(!CShakeView.getEntry(view).detail.row.image.equals("")) {
					CShakeView.getRowImage(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).detail.row.image, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getRowImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				}
				else {
					CShakeView.getRowImage(view).setVisibility(View.GONE);
				}
				CShakeView.getRowLayout(view).setOnClickListener(new ShakeRowClickListener(this));
				break;
			case 18:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).detail.banner.image, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getBannerImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getBannerTitle(view).setText(CShakeView.getEntry(view).detail.banner.title);
				// A highlighted banner gets the red coupon badge, otherwise the purple one.
				if(CShakeView.getEntry(view).detail.banner.highlighted) {
					CShakeView.getBannerBadge(view).setImageResource(R.drawable.coupon_red);
				}
				else {
					CShakeView.getBannerBadge(view).setImageResource(R.drawable.coupon_purple);
				}
				CShakeView.getBannerText(view).setText(CShakeView.getEntry(view).detail.banner.primaryText);
				CShakeView.getBannerNote(view).setText(CShakeView.getEntry(view).detail.banner.secondaryText);
				CShakeView.getBannerLayout(view).setOnClickListener(new ShakeBannerClickListener(this));
				break;
			case 19:
				// The action layout takes its picture from the entry's row image field.
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getEntry(view).detail.row.image, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getActionImage(view), CShakeView.getActivity(view).defaultImage, CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getActionLayout(view).setOnClickListener(new ShakeActionClickListener(this));
				break;
			}
			CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);
			CShakeView.setLoading(view,false);
		}
	}

}
