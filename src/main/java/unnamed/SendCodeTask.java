/*
 * Asks for a verification code for the entered phone number on a worker thread. The response bytes
 * are decoded as UTF-8 and parsed as JSON into ListData. Only a failed result is reported, through
 * SendCodeResultTask, and success posts nothing. Any exception shows the network_error message
 * through the login view's showMessage.
 */
package unnamed;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeTask implements Runnable
{
    final SendCodeClickListener clickListener;
    
    SendCodeTask(final SendCodeClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public final void run() {
        try {
            final BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
            final String phone = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
            // The phone is URL-encoded as UTF-8 before it goes into the query, and the common
            // parameters follow it.
            final String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + AppConfig.getCommonParams(activity);
            final ListData listData = ListData.of(new org.json.JSONObject(new String(HttpRequester.request(activity, url, 0, true, false), "UTF-8")));
            // Success posts nothing here, because the send button's countdown is started by the
            // click listener, not by this task.
            if (!listData.success) {
                WeShopLoginView.getUiHandler(this.clickListener.loginView).post(new SendCodeResultTask(this, listData));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            final BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
            // The activity is read before the post, so the lambda uses the same instance for both
            // showMessage and getString.
            WeShopLoginView.getUiHandler(this.clickListener.loginView).post(() -> WeShopLoginView.showMessage(this.clickListener.loginView, activity, activity.getString(R.string.network_error)));
        }
    }
}
