/*
 * Handles a tap on one row of the city list by comparing the row's position with the level held by
 * the owning WeShopSelectCityView. Rows at or past the level are choices. Below level 2, a choice
 * starts a CityLoadRunnable on a new thread to fetch the next list. At level 2 or deeper, a choice
 * ends the selection and returns the chosen chain to the caller. Rows before the level close the
 * screen. The loading dialog is shown at the start of onClick and dismissed at its end.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client795790.view.WeShopSelectCityView;

final class CityItemClickListener
    implements android.view.View.OnClickListener
{

    CityItemClickListener(CityListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        WeShopSelectCityView.getLoadingDialog(adapter.cityView).show();
        // Rows whose index is below the level are treated as header rows, not as choices;
        // CityLoadRunnable puts the chain of cities chosen so far at the front of the next list.
        if(position >= WeShopSelectCityView.getLevel(adapter.cityView))
        {
            if(WeShopSelectCityView.getLevel(adapter.cityView) < 2)
            {
                // The next list is loaded off the UI thread, because CityLoadRunnable makes a
                // network call.
                new Thread(new CityLoadRunnable(this)).start();
            } else
            {
                // The tapped city completes the chain in preCity. The chain is sent back under
                // "preCity" with result 10000, which SelectCityResultListener passes up through
                // each earlier level.
                WeShopSelectCityView.getPreCity(adapter.cityView).add(adapter.cities.get(position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCity(adapter.cityView));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
                WeShopSelectCityView.getActivity(adapter.cityView).finish();
            }
        } else
        if(position == 1)
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        else
        if(position == 0)
        {
            // Result 10001 at level 2 makes SelectCityResultListener finish the parent screen as
            // well.
            if(WeShopSelectCityView.getLevel(adapter.cityView) == 2)
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        }
        // This also runs straight after the thread is started, so in that branch the dialog is
        // closed without waiting for the load.
        WeShopSelectCityView.getLoadingDialog(adapter.cityView).dismiss();
    }

    final CityListAdapter adapter;
    final int position;
}
