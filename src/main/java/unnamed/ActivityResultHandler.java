/*
 * Handles the picture picker's result for the evaluation screen. When the result matches, it
 * replaces the selected pictures and then does one of two things: it shows them in a grid and
 * starts background uploads, or it falls back to the add-picture view. All of this state lives on
 * the WeShopEvaluationView and is read and written through its static accessors.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class ActivityResultHandler implements ActivityResultCallback {

    private WeShopEvaluationView view;

    public ActivityResultHandler(WeShopEvaluationView view) {

        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only this pair of codes is acted on. 60234 is the request code PickPhotosClickListener
        // passes to startActivityForResult, and any other result is ignored.
        if (requestCode == 60234 && resultCode == 50000) {
            ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
            // When the extra is missing, the previously selected list stays in place, and the size
            // check below reads that list.
            if (pics != null)
                WeShopEvaluationView.setSelectedPics(view, pics);
            // The grid is used only for more than one picture. With exactly one or none, the else
            // branch shows the add view again and hides the grid.
            if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
                WeShopEvaluationView.getAddPicView(view).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(view, new EvaluationPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
                WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getLayoutBelowPics(view).getLayoutParams();
                // BELOW moves the following layout under the grid.
                params.addRule(RelativeLayout.BELOW, R.id.evaluation_pic_grid);
                WeShopEvaluationView.getLayoutBelowPics(view).setLayoutParams(params);

                // start an upload for every picture that is not finished yet
                for (int k = 0; k < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; k++)
                    if (WeShopEvaluationView.getPicAdapter(view).getPic(k).uploadProgress != 100) {
                        ImageUploadTask task = new ImageUploadTask(view, k);
                        // executeOnExecutor needs API 11; the uploads share the platform's pool, while
                        // older devices use execute.
                        if (Build.VERSION.SDK_INT >= 11)
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        else
                            task.execute(new Void[0]);
                    }

            } else {
                WeShopEvaluationView.getAddPicView(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
            }
        }
    }
}
