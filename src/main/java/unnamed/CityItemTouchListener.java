/*
 * Gives a city row a pressed highlight. On ACTION_DOWN the row takes the highlight colour. Any
 * later action except ACTION_MOVE, such as UP or CANCEL, restores the resting colour, chosen by
 * level and position with the same rules as CityListAdapter.getView.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client795790.view.WeShopSelectCityView;

final class CityItemTouchListener
    implements android.view.View.OnTouchListener
{

    CityItemTouchListener(CityListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            v.setBackgroundColor(v.getResources().getColor(cn.ralrotra.client795790.R.color.city_list_bdcolor));
        else
        if(event.getAction() != MotionEvent.ACTION_MOVE)
            switch(WeShopSelectCityView.getLevel(adapter.cityView))
            {
            case 1:
                if(position == 0)
                    v.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backfirstcolor);
                else
                    v.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backcolor);
                break;

            case 2:
                if(position == 0)
                    v.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backfirstcolor);
                else
                if(position == 1)
                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(cn.ralrotra.client795790.R.color.city_list_backfirstcolor).replace("#ff", "#7f")));
                else
                    v.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backcolor);
                break;

            default:
                v.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backcolor);
                break;
            }
        // Returning false leaves the event unconsumed, so the row's CityItemClickListener still
        // gets the click.
        return false;
    }

    private CityListAdapter adapter;
    private int position;
}
