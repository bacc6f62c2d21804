/*
 * Counts down on a worker thread and shows the count on the login view's send button. onPreExecute
 * disables the button, countDown publishes one number per second, onProgressUpdate writes each
 * number into the button text, and onPostExecute enables the button again and puts back its
 * get-code label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
    private WeShopLoginView loginView;
    
    CountdownTask(final WeShopLoginView loginView) {
        this.loginView = loginView;
    }
    
    @Override
    protected final Object doInBackground(final Object[] array) {
        // The cast works because the caller passes an Integer[]. Only the first element is read,
        // and it is the starting number of seconds.
        return this.countDown((Integer[])array);
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        WeShopLoginView.getSendButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendButton(this.loginView).setText(R.string.login_getcode_action);
    }
    
    @Override
    protected final void onProgressUpdate(final Object[] values) {
        // The countdown string holds a '#' placeholder, which is replaced by the published number.
        // With a start of 60, the first text shows 60.
        WeShopLoginView.getSendButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.login_countdown_action).replace("#", String.valueOf(values[0])));
    }
    
    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getSendButton(this.loginView).setEnabled(false);
    }
    
    // Publishes the remaining seconds once per second down to zero
    private Void countDown(final Integer... array) {
        // The bound is inclusive, so a start of 60 publishes 61 values, 60 down to 0, and sleeps
        // for about 61 seconds in all.
        for (int i = array[0]; i >= 0; --i) {
            this.publishProgress((Object[])new Integer[] { i });
            try {
                Thread.sleep(1000L);
            }
            catch (InterruptedException ex) {
                // An interrupted sleep is only logged. The loop goes on to the next number, so
                // that tick comes early.
                ex.printStackTrace();
            }
        }
        return null;
    }
}
