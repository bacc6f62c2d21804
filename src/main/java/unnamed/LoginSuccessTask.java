/*
 * Runs on the login view's handler after a successful login. It shows the server's status message
 * as a short toast and then finishes the login activity. The toast is queued before finish is
 * called.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopLoginView;

final class LoginSuccessTask implements Runnable
{
    private LoginResult result;
    private LoginTask task;
    
    LoginSuccessTask(final LoginTask task, final LoginResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(this.task.clickListener.loginView).finish();
    }
}
