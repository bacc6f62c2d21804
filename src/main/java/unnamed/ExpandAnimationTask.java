/*
 * Slides the detail page's expandable panel open or closed in small steps. The parameters are
 * {distance, step}, and a positive step expands while a negative one collapses. The background
 * thread publishes one step every few milliseconds, and onProgressUpdate moves the panel on the UI
 * thread. onPreExecute and onPostExecute set and clear the view's animating flag, and the
 * collapsed flag flips only when the run ends.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client795790.view.WeShopDetailPageView;

public final class ExpandAnimationTask extends AsyncTask {

    private WeShopDetailPageView view;

    ExpandAnimationTask(WeShopDetailPageView view) {

        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object params[]) {

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        return animateScroll((Integer[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {

        // The flag still holds the state from before the animation, so false here means the panel
        // has just been collapsed and can be hidden.
        if (!WeShopDetailPageView.isCollapsed(view))
            WeShopDetailPageView.getExpandPanel(view).setVisibility(View.INVISIBLE);
        WeShopDetailPageView.setCollapsed(view, !WeShopDetailPageView.isCollapsed(view));
        WeShopDetailPageView.setAnimating(view, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object progress[]) {

        Integer values[] = (Integer[]) progress;
        // i is the distance covered after this step; once j reaches zero or below, only the
        // remainder moves. With distance 100 and step 15, the seventh step has j = 100 - 105 = -5
        // and moves 15 - 5 = 10, for 100 in all.
        int i = values[2] * Math.abs(values[1]);
        int j = values[0] - i;
        // the last step only moves by what is left of the distance
        int k;
        if (values[1] < 0) {
            if (j > 0)
                k = values[1];
            else
                k = -(Math.abs(values[1]) - Math.abs(j));
        } else
        if (j > 0)
            k = values[1];
        else
            k = Math.abs(values[1]) - Math.abs(j);
        WeShopDetailPageView.movePanel(view, k);
    }

    @Override
    protected final void onPreExecute() {

        WeShopDetailPageView.setAnimating(view, true);
        super.onPreExecute();
    }

    private Void animateScroll(Integer values[]) {

        if (values.length == 2) {
            // Step count rounds up: 100 / 15 is 6 with a remainder, giving 7. A step of zero would
            // divide by zero.
            int i = values[0] / Math.abs(values[1]);
            if (values[0] % Math.abs(values[1]) != 0)
                i++;
            for (int index = 0; index < i; index++) {
                publishProgress(new Integer[]{values[0], values[1], index + 1});
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // when expanding, bounce back by a tenth of the distance and return
            if (values[1] > 0) {
                // Bounce steps are a quarter of the main step, so a positive step below 4 would
                // divide by zero. With distance 100 and step 15, j is 10, the step is 3 and l is
                // 4.
                int j = (values[0] * 10) / 100;
                int l = j / Math.abs(values[1] / 4);
                if (j % Math.abs(values[1] / 4) != 0)
                    l++;
                for (int index = 0; index < l; index++) {
                    publishProgress(new Integer[]{j, -values[1] / 4, index + 1});
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                for (int index = 0; index < l; index++) {
                    publishProgress(new Integer[]{j, values[1] / 4, index + 1});
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return null;
    }
}
