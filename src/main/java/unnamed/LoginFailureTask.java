/*
 * Runs on the login view's handler after a rejected login. It shows the server's status message
 * from the LoginResult as a short toast, reaching the activity through the task's click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopLoginView;

final class LoginFailureTask implements Runnable
{
    private LoginResult result;
    private LoginTask task;
    
    LoginFailureTask(final LoginTask task, final LoginResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
