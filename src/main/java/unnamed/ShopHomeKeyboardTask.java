/*
 * TimerTask that, when the timer fires, toggles the soft keyboard through the input method service
 * of the owning view's activity.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeKeyboardTask extends TimerTask {
    private WeShopShopHomeView owner;

    public ShopHomeKeyboardTask(WeShopShopHomeView appShellShopHomeFrame) {
        super();
        owner = appShellShopHomeFrame;
    }

    @Override
    public final void  run() {
        InputMethodManager inputmethodmanager = (InputMethodManager) WeShopShopHomeView
                .getActivity(owner).getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown; a show
        // flag of 0 requests neither an implicit nor a forced show.
        inputmethodmanager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
