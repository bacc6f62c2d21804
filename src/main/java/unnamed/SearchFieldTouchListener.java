/*
 * Touch listener for the shop home search field with the same steps as SearchBarTouchListener. It
 * hides input and notifies the search helper on every touch, and only when the field's trimmed
 * text is empty does it collapse the field and hide the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class SearchFieldTouchListener implements android.view.View.OnTouchListener {
	private WeShopShopHomeView view;

	public SearchFieldTouchListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// The View parameter is also named view, so each access to the owning view goes through
		// this.view.
		WeShopShopHomeView.getActivity(this.view).hideInput();
		WeShopShopHomeView.getSearchHelper(this.view).onTouched();
		if ("".equals(WeShopShopHomeView.getSearchEditText(this.view).getText().toString().trim())) {
			// The field is collapsed, made unfocusable and the keyboard is hidden.
			android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView
			.getSearchEditText(this.view).getLayoutParams();
			layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEditText(this.view).setLayoutParams(layoutparams);
			WeShopShopHomeView.getSearchEditText(this.view).setFocusable(false);
			WeShopShopHomeView.setFocusState(this.view, false);
			InputMethodManager inputmanager = (InputMethodManager) WeShopShopHomeView
			.getActivity(this.view).getSystemService(
					Context.INPUT_METHOD_SERVICE);
			inputmanager.hideSoftInputFromWindow(
					WeShopShopHomeView.getSearchEditText(this.view)
							.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Returning false lets the event continue to the touched view.
		return false;
	}
}
