/*
 * Touch listener for the shop home search bar. Every touch hides input through the activity and
 * notifies the search helper. When the search field holds only whitespace, it also shrinks the
 * field to its content width, makes it unfocusable, clears the view's focus state and hides the
 * soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class SearchBarTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView owner;

    public SearchBarTouchListener(WeShopShopHomeView appShellShopHomeFrame) {
        owner = appShellShopHomeFrame;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        WeShopShopHomeView.getActivity(owner).hideInput();
        WeShopShopHomeView.getSearchHelper(owner).onTouched();
        // trim() makes a field holding only spaces count as empty, so that field collapses too.
        if("".equals(WeShopShopHomeView.getSearchEditText(owner).getText().toString().trim())) {
        RelativeLayout.LayoutParams laypram = (RelativeLayout.LayoutParams) WeShopShopHomeView
        .getSearchEditText(owner).getLayoutParams();
        laypram.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
       WeShopShopHomeView.getSearchEditText(owner).setLayoutParams(laypram);
       WeShopShopHomeView.getSearchEditText(owner).setFocusable(false);
       WeShopShopHomeView.setFocusState(owner, false);
       InputMethodManager imm = (InputMethodManager) WeShopShopHomeView
        .getActivity(owner).getSystemService(Context.INPUT_METHOD_SERVICE);
       imm.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEditText(owner)
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
