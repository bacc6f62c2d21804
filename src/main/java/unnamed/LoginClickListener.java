/*
 * Starts a login from the login screen's button. It hides the soft keyboard using the code input's
 * window token, then runs LoginTask on a new thread with this listener, which LoginTask uses to
 * reach the login view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopLoginView;

public final class LoginClickListener implements View.OnClickListener
{
    final WeShopLoginView loginView;
    
    public LoginClickListener(final WeShopLoginView loginView) {
        this.loginView = loginView;
    }
    
    @Override
    public final void onClick(final View view) {
        WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
        new Thread(new LoginTask(this)).start();
    }
}
