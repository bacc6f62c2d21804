/*
 * Implements SearchTouchListener for the shop home view. Like the touch listeners, it hides input
 * and, when the trimmed search text is empty, collapses the field, makes it unfocusable, clears
 * the focus state and hides the keyboard. It does not notify the search helper and returns no
 * consumed flag.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class SearchTouchEventHandler implements SearchTouchListener {
	private WeShopShopHomeView view;

	public SearchTouchEventHandler(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void onTouch(MotionEvent motionevent) {
		WeShopShopHomeView.getActivity(view).hideInput();
		// Prints the current search text to standard output on every touch.
		System.out.println("search_et ==" + WeShopShopHomeView.getSearchEditText(view).getText());
		if ("".equals(WeShopShopHomeView.getSearchEditText(view).getText()
				.toString().trim())) {
			android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEditText(view).getLayoutParams();
			layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEditText(view).setLayoutParams(layoutparams);
			WeShopShopHomeView.getSearchEditText(view).setFocusable(false);
			WeShopShopHomeView.setFocusState(view, false);
			InputMethodManager inputmanager = (InputMethodManager) WeShopShopHomeView
					.getActivity(view).getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputmanager.hideSoftInputFromWindow(
					WeShopShopHomeView.getSearchEditText(view)
							.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
