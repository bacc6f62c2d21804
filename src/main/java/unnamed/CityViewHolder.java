package unnamed;

import android.widget.TextView;

/**
 * Caches a region row's name view; the constructor arguments are not kept.
 */
final class CityViewHolder {

	TextView cityName;

	/**
	 * Both arguments are ignored. cityName starts null and is set by whoever makes the holder.
	 */
	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
