/*
 * Feeds a list of CityItem objects to a list view for one level of city selection. getView reuses
 * a row only when its tag is a CityViewHolder; otherwise it inflates select_city_item. It then
 * sets the name, attaches a new touch listener and a new click listener for the position, and
 * picks the background from the level of cityView. Those listeners, and CityLoadRunnable through
 * them, read the cities and cityView fields of this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client795790.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {

	public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities) {
		// This empty list is replaced two lines down by the caller's list. The adapter therefore
		// shares that list rather than copying it, and changes to it appear at the next getView.
		this.cities = new ArrayList();
		this.cityView = cityView;
		this.cities = cities;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem city = (CityItem) cities.get(position);
		// A null entry skips all binding, and convertView is returned as given, which may be null.
		if (city != null) {
			CityViewHolder holder;
			// A recycled view without a CityViewHolder tag cannot be rebound, so a fresh row is
			// inflated instead.
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof CityViewHolder)) {
				holder = new CityViewHolder(this, (byte) 0);
				convertView = inflater.inflate(
						cn.ralrotra.client795790.R.layout.select_city_item, null);
				holder.cityName = (TextView) convertView
						.findViewById(cn.ralrotra.client795790.R.id.cityname_text);
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			// An empty name leaves whatever text the recycled row already held.
			if (!city.name.equals(""))
				holder.cityName.setText(city.name);
			// Listeners are replaced on every bind because a recycled row can now stand for
			// another position.
			convertView.setOnTouchListener(new CityItemTouchListener(this,
					position));
			// The background is reset on every bind so a recycled row drops the colour of its old
			// position. At level 1 only row 0 is marked; at level 2 rows 0 and 1 are marked.
			switch (WeShopSelectCityView.getLevel(cityView)) {
			case 1:
				if (position == 0) {
					convertView.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backfirstcolor);
					break;
				}
				convertView.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backcolor);
				break;
			case 2:
				if (position == 0) {
					convertView.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backfirstcolor);
					break;
				}
				if (position == 1)
					convertView
							.setBackgroundColor(Color
									.parseColor(WeShopSelectCityView.getActivity(cityView).getString(cn.ralrotra.client795790.R.color.city_list_backfirstcolor).replace("#ff","#7f")));
				else
					convertView.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backcolor);
				break;
			default:
				convertView.setBackgroundResource(cn.ralrotra.client795790.R.color.city_list_backcolor);
				break;
			}
			convertView
					.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;
	}

	private LayoutInflater inflater;
	/**
	 * Public so the click listener and CityLoadRunnable can read the tapped city by position.
	 */
	public ArrayList cities;
	final WeShopSelectCityView cityView;
}
