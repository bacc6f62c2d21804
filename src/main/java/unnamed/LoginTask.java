/*
 * Logs in with a phone number and a code on a worker thread, then reports the outcome through the
 * login view's handler. It reads both inputs, builds the login URL, parses the response into a
 * LoginResult, and on success stores the token and the seller and buyer ids in MyApplication. It
 * then posts LoginSuccessTask or LoginFailureTask.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.MyApplication;
import cn.ralrotra.client795790.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
    final LoginClickListener clickListener;
    
    LoginTask(final LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public final void run() {
        try {
            final BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
            final String phone = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
            final String code = WeShopLoginView.getCodeInput(this.clickListener.loginView).getText().toString();
            // Phone and code are URL-encoded as UTF-8, so characters such as '&' or '+' in the
            // input cannot break the query. The common parameters are appended after them.
            final String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + AppConfig.getCommonParams(activity);
            final LoginResult loginResult = new LoginResult(HttpRequester.request(activity, url, 0, true, false));
            if (loginResult.status.success) {
                // The token and ids are set on the worker thread before the UI is notified, so
                // screens opened after finish() can see them.
                MyApplication.loginToken = loginResult.token;
                MyApplication.sellerId = loginResult.sellerId;
                MyApplication.buyerId = loginResult.buyerId;
                // Toasts and finish must run on the UI thread, so the outcome is posted to the
                // view's handler instead of being handled here.
                WeShopLoginView.getUiHandler(this.clickListener.loginView).post(new LoginSuccessTask(this, loginResult));
            }
            else {
                WeShopLoginView.getUiHandler(this.clickListener.loginView).post(new LoginFailureTask(this, loginResult));
            }
        }
        catch (Exception ex) {
            // Encoding, network and parsing failures all end up here. Each one posts the same
            // network_error toast to the UI thread, in the same way as the other outcomes.
            ex.printStackTrace();
            WeShopLoginView.getUiHandler(this.clickListener.loginView).post(() -> Toast.makeText(WeShopLoginView.getActivity(this.clickListener.loginView), R.string.network_error, Toast.LENGTH_SHORT).show());
        }
    }
}
