/*
 * Opens the picture picker for the evaluation screen when at least one cover info exists.
 * Otherwise it posts an error dialog to the view's UI handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PickPhotosClickListener implements android.view.View.OnClickListener {

    /**
     * Package-visible so ShowErrorRunnable can reach the evaluation view through this listener.
     */
    final WeShopEvaluationView view;

    public PickPhotosClickListener(WeShopEvaluationView view) {

        this.view = view;
    }

    @Override
    public final void onClick(View v) {

        if (WeShopEvaluationView.getCoverInfos(view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            // Only the first cover info is sent, along with the current selection. The request
            // code 60234 must stay equal to the one ActivityResultHandler checks.
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(view).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        } else {
            WeShopEvaluationView.getUiHandler(view).post(new ShowErrorRunnable(this));
        }
    }
}
