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
            String s = listener.oldPasswordField.getText().toString();
            String s1 = listener.newUsernameField.getText().toString();
            ChangeUsernameActivity activity = listener.owner.activity;
            String s2 = AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?" + "PassWord=" + URLEncoder.encode(s) + "&" + "NewUserName=" + URLEncoder.encode(s1) + AppConfig.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpRequester.request(activity, s2, 1, false, true));
            ChangeUsernameActivity.getHandler(listener.owner.activity).post(new UsernameMessageRunnable(this, result.response.message));
            if(result.response.success)
            {
                AppConfig.loginString = result.loginString;
                SharedPreferences.Editor editor = listener.owner.activity.getSharedPreferences("login", 0).edit();
                editor.putString("loginstr", result.loginString);
                editor.putString("username", s1);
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
