package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * Slides the filter panel of a WeShopUserInfoView in small steps. The parameters are the total
 * distance and a signed step size, whose sign gives the direction. The background loop publishes
 * one update per step, 10 ms apart, and onProgressUpdate moves the panel by the step, cut down on
 * the final step so the moves add up to the total.
 */
public final class ProgressAnimationTask extends AsyncTask
{

    public ProgressAnimationTask(WeShopUserInfoView userView)
    {
        this.userView = userView;
    }

    protected final Object doInBackground(Object params[])
    {
        return runAnimation((Integer[])params);
    }

    protected final void onProgressUpdate(Object values[])
    {
        Integer progress[] = (Integer[])values;
        // Example: total 25, step 10, third update: offsetRest is 25 - 30 = -5, so the offset is
        // 10 - 5 = 5, and the moves are 10 + 10 + 5 = 25. With a step of -10 the same case gives
        // -5.
        int offsetRest = progress[0] - Math.abs(progress[1]) * progress[2];
        int offset = 0;
        if(progress[1] < 0)
            offset = offsetRest > 0 ? progress[1] : -(Math.abs(progress[1]) - Math.abs(offsetRest));
        else
            offset = offsetRest > 0 ? progress[1] : Math.abs(progress[1]) - Math.abs(offsetRest);
        WeShopUserInfoView.moveFilterPanel(userView, offset);
    }

    protected final void onPreExecute()
    {
        // onPreExecute runs on the thread that calls execute, normally the UI thread, so this
        // raises that thread's priority, not the worker's.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void runAnimation(Integer params[])
    {
        // The step count rounds up, e.g. 25 with step 10 gives 2 remainder 5, so 3 steps. A step
        // of 0 throws ArithmeticException here.
        int step = params[0] / Math.abs(params[1]);
        int rest = params[0] % Math.abs(params[1]);
        if(rest != 0)
            step++;
        for(int i = 0; i < step; i++)
        {
            publishProgress(new Integer[] {
                params[0], params[1], i + 1
            });
            try
            {
                // The 10 ms pause sets the pace of the animation.
                Thread.sleep(10L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    private WeShopUserInfoView userView;
}
