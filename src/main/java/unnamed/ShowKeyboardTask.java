/*
 * A TimerTask that toggles the soft keyboard for the shop home activity through
 * InputMethodManager, with 0 as show flags and HIDE_NOT_ALWAYS as hide flags, so the keyboard
 * opens if hidden and closes if shown.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
	private WeShopShopHomeView view;
	
	public ShowKeyboardTask(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(view)
				.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
				0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
