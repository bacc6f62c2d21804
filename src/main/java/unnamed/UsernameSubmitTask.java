/*
 * Sends the account password and a new user name to the server's user name edit page on a
 * background thread, posting the server's message through the activity's handler. On success it
 * stores the returned login string both in AppConfig and in the login preferences, saves the new
 * user name there as well, and finishes the activity. Exceptions are posted to the error runnable.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client795790.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameSubmitTask
    implements Runnable
{
    final UsernameSubmitListener listener;

    UsernameSubmitTask(UsernameSubmitListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            String password = listener.oldPasswordField.getText().toString();
            String newUsername = listener.newUsernameField.getText().toString();
            ChangeUsernameActivity activity = listener.owner.activity;
            // Both inputs are URL-encoded before joining, so & or = in them cannot split the
            // query.
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?" + "PassWord=" + URLEncoder.encode(password) + "&" + "NewUserName=" + URLEncoder.encode(newUsername) + AppConfig.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpRequester.request(activity, url, 1, false, true));
            ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameMessageRunnable(this, result.response.message));
            if(result.response.success)
            {
                // The login string is kept in memory as well as in preferences.
                AppConfig.loginString = result.loginString;
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", 0).edit();
                editor.putString("loginstr", result.loginString);
                editor.putString("username", newUsername);
                editor.commit();
                listener.owner.activity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameErrorRunnable(this, exception));
        }
    }
}
