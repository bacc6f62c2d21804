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
            String s = listener.oldPasswordField.getText().toString();
            String s1 = listener.newPasswordField.getText().toString();
            ChangePasswordActivity activity = listener.owner.activity;
            String s2 = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?").append("OldPassWord=").append(URLEncoder.encode(s)).append("&").append("NewPassWord=").append(URLEncoder.encode(s1)).append(AppConfig.getCommonParams(activity)).toString();
            PasswordResult result = new PasswordResult(HttpRequester.request(activity, s2, 1, false, true));
            String s3 = result.response.message;
            ChangePasswordActivity.getHandler(listener.owner.activity).post(new PasswordMessageRunnable(this, s3));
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
