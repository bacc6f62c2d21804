package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client795790.BaseActivity;

public final class ProgressTask extends AsyncTask
{
    private BaseActivity activity;


    public ProgressTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] param)
    {
        Process.setThreadPriority(-19);
        Integer aintProg[] = (Integer[])param;
        // number of steps needed to cover the total distance with the given step size
        int count = aintProg[0] / Math.abs(aintProg[1]);
        if(aintProg[0] % Math.abs(aintProg[1]) != 0)
            count++;
        // 2 ms between the steps, as in ExpandAnimationTask, so that the motion shows
        for(int i = 0; i < count; i++)
        {
            publishProgress(new Integer[] {
                aintProg[0], aintProg[1], i + 1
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
    protected final void onPostExecute(Object obj)
    {
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(obj);
    }

    @Override
    protected final void onProgressUpdate(Object values[])
    {
        Integer aintProg[] = (Integer[])values;
        int pos = Math.abs(aintProg[1]) * aintProg[2];
        int remainder = aintProg[0] - pos;
        // the last step only moves by what is left of the total distance
        int step;
        if(aintProg[1] < 0)
            step = remainder > 0 ? aintProg[1] : -(Math.abs(aintProg[1]) - Math.abs(remainder));
        else
            step = remainder > 0 ? aintProg[1] : Math.abs(aintProg[1]) - Math.abs(remainder);
        BaseActivity.moveBy(activity, step);
    }

    @Override
    protected final void onPreExecute()
    {
        BaseActivity.setAnimating(activity, true);
        super.onPreExecute();
    }
}
