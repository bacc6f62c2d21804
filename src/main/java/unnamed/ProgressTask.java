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
        int count = aintProg[0].intValue() / Math.abs(aintProg[1].intValue());
        if(aintProg[0].intValue() % Math.abs(aintProg[1].intValue()) != 0)
            count++;
        // 2 ms between the steps, as in ExpandAnimationTask, so that the motion shows
        for(int i = 0; i < count; i++)
        {
            publishProgress(new Integer[] {
                aintProg[0], aintProg[1], Integer.valueOf(i + 1)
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
        Void result = (Void)obj;
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object values[])
    {
        Integer aintProg[] = (Integer[])values;
        int pos = Math.abs(aintProg[1].intValue()) * aintProg[2].intValue();
        int remainder = aintProg[0].intValue() - pos;
        // the last step only moves by what is left of the total distance
        int step;
        if(aintProg[1].intValue() < 0)
            step = remainder > 0 ? aintProg[1].intValue() : -(Math.abs(aintProg[1].intValue()) - Math.abs(remainder));
        else
            step = remainder > 0 ? aintProg[1].intValue() : Math.abs(aintProg[1].intValue()) - Math.abs(remainder);
        BaseActivity.moveBy(activity, step);
    }

    @Override
    protected final void onPreExecute()
    {
        BaseActivity.setAnimating(activity, true);
        super.onPreExecute();
    }
}
