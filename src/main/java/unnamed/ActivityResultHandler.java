package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Takes the picker result, then either shows the picture grid and starts uploads or shows the add
 * button.
 */
public final class ActivityResultHandler implements ActivityResultCallback {

    private WeShopEvaluationView view;

    public ActivityResultHandler(WeShopEvaluationView weshopevaluationview) {

        view = weshopevaluationview;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {

        // Acts only on the picker's request code with result code 50000; other results are
        // ignored.
        if (i == 60234 && j == 50000) {
            ArrayList arraylist = intent.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the earlier picks instead of clearing them.
            if (arraylist != null)
                WeShopEvaluationView.setSelectedPics(view, arraylist);
            // More than one entry is needed to show the grid, because the last adapter cell is not
            // a picture.
            if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
                WeShopEvaluationView.getAddPicView(view).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(view, new EvaluationPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
                WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getLayoutBelowPics(view).getLayoutParams();
                // Rule 3 is RelativeLayout.BELOW; it moves the following layout under the grid.
                layoutparams.addRule(RelativeLayout.BELOW, R.id.evaluation_pic_grid);
                WeShopEvaluationView.getLayoutBelowPics(view).setLayoutParams(layoutparams);

                // start an upload for every picture that is not finished yet
                for (int k = 0; k < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; k++)
                    if (WeShopEvaluationView.getPicAdapter(view).getPic(k).uploadProgress != 100) {
                        // Pictures that already reached 100 are not sent again, so reopening the
                        // picker skips finished uploads.
                        ImageUploadTask imageuploadtask = new ImageUploadTask(view, k);
                        // executeOnExecutor needs API 11; the uploads share the platform's pool, while
                        // older devices use execute.
                        if (Build.VERSION.SDK_INT >= 11)
                            imageuploadtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        else
                            imageuploadtask.execute(new Void[0]);
                    }

            } else {
                WeShopEvaluationView.getAddPicView(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
            }
        }
    }
}
