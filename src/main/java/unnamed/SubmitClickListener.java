/*
 * Starts submitting the evaluation. It first hides the keyboard and shows a toast if the view
 * reports it cannot submit. Otherwise it runs a SubmitTask on a new thread with the uploaded
 * picture IDs.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

public final class SubmitClickListener implements android.view.View.OnClickListener {

    final ActionItem params;
    final WeShopEvaluationView view;

    public SubmitClickListener(WeShopEvaluationView view, ActionItem params) {

        this.view = view;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {

        WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getMessageEdit(view).getWindowToken(), 0);
        if (!WeShopEvaluationView.canSubmit(view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.evaluation_cannot_submit, Toast.LENGTH_SHORT).show();
        } else {
            // Each uploaded entry adds the picId of its first picture plus a comma. Two entries
            // give "12,34," with a trailing comma, and none gives an empty string.
            String picIds = "";
            for (int i = 0; i < WeShopEvaluationView.getUploadedPics(view).size(); i++)
                picIds = picIds + ((PicInfo) ((PicList) WeShopEvaluationView.getUploadedPics(view).get(i)).pics.get(0)).picId + ",";

            (new Thread(new SubmitTask(this, picIds))).start();
        }
    }
}
