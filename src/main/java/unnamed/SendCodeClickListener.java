package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeShopLoginView;

/**
 * Validates the phone number, then requests a code and starts a 60 second resend countdown.
 */
public final class SendCodeClickListener implements View.OnClickListener
{
    final WeShopLoginView loginView;
    
    public SendCodeClickListener(final WeShopLoginView loginView) {
        this.loginView = loginView;
    }
    
    @Override
    public final void onClick(final View view) {
        if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_empty_error, Toast.LENGTH_LONG).show();
            return;
        }
        // Only the length is checked: any 11-character input passes, not just digits.
        if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_invalid_phone, Toast.LENGTH_LONG).show();
            return;
        }
        new Thread(new SendCodeTask(this)).start();
        // The countdown starts at once, whether or not the background request later succeeds. It
        // runs on the pool: on the serial executor it would hold every other AsyncTask for 61 s.
        new CountdownTask(this.loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { 60 });
    }
}
