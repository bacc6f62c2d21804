/*
 * Runs on the UI thread after the API-based submission succeeds: shows the submitted toast, sets
 * result code 222 on the activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

final class FinishSuccessRunnable implements Runnable {

    private SubmitTask owner;

    FinishSuccessRunnable(SubmitTask owner) {

        this.owner = owner;
    }

    @Override
    public final void run() {

        Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.view), R.string.evaluation_submitted, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(owner.owner.view).setResult(222);
        WeShopEvaluationView.getActivity(owner.owner.view).finish();
    }
}
