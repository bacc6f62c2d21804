/*
 * Click handler for the map card that opens the phone dialer with the card's tel number, reading
 * the number at click time through the owning MapCardLoader's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client795790.MapCardActivity;

final class DialPhoneClickListener implements View.OnClickListener {
	private MapCardLoader owner;

	DialPhoneClickListener(MapCardLoader owner) {
		this.owner = owner;
	}
	public final void onClick(View v) {
		Uri dialUri = Uri.parse(
		    	"tel:" + MapCardActivity.getCardInfo(owner.activity).tel);
		Intent intent = new Intent(Intent.ACTION_DIAL, dialUri);
		owner.activity.startActivity(intent);
	}
}
