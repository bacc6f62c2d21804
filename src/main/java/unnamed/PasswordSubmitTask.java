/*
 * Sends the old and new password to the server's password edit page on a background thread and
 * reports the outcome through the activity's handler. The server's message is posted whatever its
 * success flag. On success, the saved password in the login preferences is cleared and the
 * activity is finished. Any exception is posted to the error runnable instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client795790.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordSubmitTask
    implements Runnable
{
    final PasswordSubmitListener listener;

    PasswordSubmitTask(PasswordSubmitListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            String oldPassword = listener.oldPasswordField.getText().toString();
            String newPassword = listener.newPasswordField.getText().toString();
            ChangePasswordActivity activity = listener.owner.activity;
            // Both passwords are URL-encoded, so characters such as & or = in them cannot split
            // the query.
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppConfig.getCommonParams(activity);
            PasswordResult result = new PasswordResult(HttpRequester.request(activity, url, 1, false, true));
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordMessageRunnable(this, result.response.message));
            if(result.response.success)
            {
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", 0).edit();
                editor.putString("password", "");
                editor.commit();
                listener.owner.activity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordErrorRunnable(this, exception));
        }
    }
}
