package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client795790.BaseActivity;

/**
 * Moves the activity's content by args[1] per step until args[0] in total is covered; the
 * animating flag holds for the whole run.
 */
public final class ProgressTask extends AsyncTask
{
    private BaseActivity activity;


    public ProgressTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        // -19 is close to the highest thread priority, so the 2 ms steps are not held up by other
        // work.
        Process.setThreadPriority(-19);
        // args[0] is the total distance and args[1] the signed step; args[1] must be non-zero.
        Integer args[] = (Integer[])params;
        // number of steps needed to cover the total distance with the given step size
        int count = args[0] / Math.abs(args[1]);
        if(args[0] % Math.abs(args[1]) != 0)
            count++;
        // 2 ms between the steps, as in ExpandAnimationTask, so that the motion shows
        for(int i = 0; i < count; i++)
        {
            publishProgress(new Integer[] {
                args[0], args[1], i + 1
            });
            try
            {
                Thread.sleep(2L);
            }
            catch(InterruptedException e)
            {
            }
        }

        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // Cleared on the UI thread once all steps are published.
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object values[])
    {
        Integer progress[] = (Integer[])values;
        // Total 100 with step 30: step 4 gives pos 120, remainder -20, so it moves 10, making
        // 30+30+30+10 = 100; a step of -30 moves -10.
        int pos = Math.abs(progress[1]) * progress[2];
        int remainder = progress[0] - pos;
        // the last step only moves by what is left of the total distance
        int step;
        if(progress[1] < 0)
            step = remainder > 0 ? progress[1] : -(Math.abs(progress[1]) - Math.abs(remainder));
        else
            step = remainder > 0 ? progress[1] : Math.abs(progress[1]) - Math.abs(remainder);
        BaseActivity.moveBy(activity, step);
    }

    @Override
    protected final void onPreExecute()
    {
        BaseActivity.setAnimating(activity, true);
        super.onPreExecute();
    }
}
