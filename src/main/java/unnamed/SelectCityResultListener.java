package unnamed;

import android.content.Intent;

import cn.ralrotra.client795790.view.WeShopSelectCityView;

/**
 * Passes results from a deeper city screen up the chain for request 60234. Result 10000 forwards
 * the data and finishes this screen; 10001 only finishes it, so each level closes in turn. Any
 * other result is ignored.
 */
public final class SelectCityResultListener implements ActivityResultCallback
{

	public SelectCityResultListener(WeShopSelectCityView cityView)
	{
		this.cityView = cityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == 60234 && resultCode == 10000)
		{
			WeShopSelectCityView.getActivity(cityView).setResult(10000, data);
			WeShopSelectCityView.getActivity(cityView).finish();
		}
		if(requestCode == 60234 && resultCode == 10001)
		{
			WeShopSelectCityView.getActivity(cityView).finish();
		}
	}

	private WeShopSelectCityView cityView;
}
