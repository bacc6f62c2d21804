/*
 * Handles the search key on the shop home search field and ignores other editor actions. On search
 * it enters search mode, clears the focus state, hides the keyboard, resets the search kind to 0
 * and stores the field text as the view's keyword. It then runs the view's search with the current
 * type and order, clears the keyword, and empties and collapses the field.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	private WeShopShopHomeView view;

	public SearchEditorActionListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 3 is the IME "search" action
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			WeShopShopHomeView.setSearchMode(view, true);
			WeShopShopHomeView.setFocusState(view, false);
			InputMethodManager inputmanager = (InputMethodManager) WeShopShopHomeView
					.getActivity(view).getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputmanager.hideSoftInputFromWindow(
					WeShopShopHomeView.getActivity(view).getCurrentFocus()
							.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			WeShopShopHomeView.setSearchKind(view, 0);
			if (!WeShopShopHomeView.getSearchEditText(view).getText()
					.equals("")) {
				WeShopShopHomeView.setKeyword(view, WeShopShopHomeView.getSearchEditText(view).getText().toString());
			} else {
				WeShopShopHomeView.setKeyword(view, "");
			}
			// The keyword is set on the view just before this call and cleared right after it; the
			// second argument is always an empty string.
			view.search(WeShopShopHomeView.getSearchType(view), "", WeShopShopHomeView.getSearchOrder(view));
			WeShopShopHomeView.setKeyword(view, "");
			android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) WeShopShopHomeView
					.getSearchEditText(view).getLayoutParams();
			// The field shrinks back once its text is cleared.
			layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchEditText(view).setText("");
			WeShopShopHomeView.getSearchEditText(view).setLayoutParams(layoutparams);
			WeShopShopHomeView.getSearchEditText(view).setFocusable(false);
		}
		// Returning false, even after a search, does not consume the action.
		return false;
	}
}
