/*
 * Runs on the UI thread after the URL-based submission succeeds: shows the submitted toast, sets
 * result code 60235 on the activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

final class FinishRunnable implements Runnable {

    private SubmitTask owner;

    FinishRunnable(SubmitTask owner) {

        this.owner = owner;
    }

    @Override
    public final void run() {

        Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.view), R.string.evaluation_submitted, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(owner.owner.view).setResult(60235);
        WeShopEvaluationView.getActivity(owner.owner.view).finish();
    }
}
