/*
 * Loads, on a worker thread, the child regions of the tapped city by calling AppUtil.loadRegions
 * with the city's id. When children exist, the tapped city is pushed onto preCity and the chain is
 * put at the front of the new list. The new list, the level plus one and a copy of the chain are
 * sent to BaseActivity with action type 200005 for request 60234. preCity is then popped, so the
 * current screen keeps its own chain. An empty or failed result shows an alert on the UI thread
 * instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadRunnable
    implements Runnable
{

    CityLoadRunnable(CityItemClickListener clickHandler)
    {
        this.clickHandler = clickHandler;
    }

    public final void run()
    {
        try
        {
            // Blocking network call; this is why the runnable is started on its own thread.
            CityListResult result = AppUtil.loadRegions(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView), ((CityItem)clickHandler.adapter.cities.get(clickHandler.position)).id);
            if(result.status.success)
            {
                if(result.hasCities)
                {
                    WeShopSelectCityView.getPreCity(clickHandler.adapter.cityView).add(clickHandler.adapter.cities.get(clickHandler.position));
                    Intent intent = new Intent(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    // Putting the chain first makes the chosen cities the leading rows of the next
                    // screen, where the raised level marks them as headers.
                    result.cities.addAll(0, WeShopSelectCityView.getPreCity(clickHandler.adapter.cityView));
                    bundle.putSerializable("cityListInfo", result);
                    bundle.putInt("level", WeShopSelectCityView.getLevel(clickHandler.adapter.cityView) + 1);
                    // A copy is stored, so the pop on the next line does not change the list
                    // already placed in the bundle.
                    bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCity(clickHandler.adapter.cityView).clone());
                    // Removes the city pushed above, so a return to this screen sees preCity as it
                    // was before the tap.
                    WeShopSelectCityView.getPreCity(clickHandler.adapter.cityView).remove(WeShopSelectCityView.getPreCity(clickHandler.adapter.cityView).size() - 1);
                    intent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200005;
                    intent.putExtra("ActionItem", actionItem);
                    WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).startActivityForResult(intent, 60234);
                } else
                {
                    // AlertDialog must be built and shown on the UI thread, so the builder is
                    // posted with runOnUiThread.
                    WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).runOnUiThread(() -> (new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView))).setIcon(cn.ralrotra.client795790.R.drawable.notice).setTitle(cn.ralrotra.client795790.R.string.notice).setMessage(cn.ralrotra.client795790.R.string.msg_empty_city).setNeutralButton(cn.ralrotra.client795790.R.string.submit, new EmptyCityDialogListener(this)).show());
                }
            } else
            {
                // Shows the server's status message when the load did not succeed.
                WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).runOnUiThread(() -> (new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView))).setIcon(cn.ralrotra.client795790.R.drawable.notice).setTitle(cn.ralrotra.client795790.R.string.notice).setMessage(result.status.message).setNeutralButton(cn.ralrotra.client795790.R.string.submit, new CityErrorDialogListener(this)).show());
            }
            WeShopSelectCityView.getLoadingDialog(clickHandler.adapter.cityView).dismiss();
        }
        catch(Exception e)
        {
            // The exception is only logged here, so the user sees the dialog close with no
            // message.
            WeShopSelectCityView.getLoadingDialog(clickHandler.adapter.cityView).dismiss();
            e.printStackTrace();
        }
    }

    private CityItemClickListener clickHandler;
}
