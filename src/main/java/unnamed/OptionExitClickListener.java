package unnamed;

import android.view.View;

import cn.ralrotra.client795790.MyApplication;

/**
 * Closes every screen of the app when its option row is tapped.
 */
final class OptionExitClickListener implements View.OnClickListener {

	OptionExitClickListener(OptionListAdapter owner) {
	}

	public final void onClick(View v) {
		// Neither the tapped view nor the owner is used.
		MyApplication.appManager.exit();
	}
}
