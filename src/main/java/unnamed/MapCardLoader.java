/*
 * Runnable that fills the map card views from the activity's card info: it starts loading the card
 * image at the activity's image size, sets the title, company, address and phone texts, makes the
 * card open the dialer on click and uses the title as the header. It reads the views through
 * MapCardActivity getters, so those must be set first, as MapCardView does before calling
 * startLoading.
 */
package unnamed;

import cn.ralrotra.client795790.MapCardActivity;

public final class MapCardLoader implements Runnable {
	final MapCardActivity activity;
	public MapCardLoader(MapCardActivity activity) {
		this.activity = activity;
	}
	public final void run() {
		// The same width and height go both into the image URL and to the loader, so the requested
		// and displayed sizes match.
		activity.imageLoader.loadImage( activity, AppUtil.getImageUrl(
	    	activity, MapCardActivity.getCardInfo(activity).imageUrl,
	    	MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
			MapCardActivity.getCardImage(activity), activity.defaultImage,
			MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity),
				null, 0);
		MapCardActivity.getTitleView(activity).setText(
		    	MapCardActivity.getCardInfo(activity).title);
		MapCardActivity.getCompanyView(activity).setText(
		    	MapCardActivity.getCardInfo(activity).company);
		MapCardActivity.getAddressView(activity).setText(
		    	MapCardActivity.getCardInfo(activity).address);
		MapCardActivity.getTelView(activity).setText(
		    	MapCardActivity.getCardInfo(activity).tel);
		MapCardActivity.getCardLayout(activity).setOnClickListener(
		    	new DialPhoneClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getCardInfo(activity).title, null);
	}
}
