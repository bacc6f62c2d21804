package cn.ralrotra.client795790.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the region picker (0 provinces, 1 cities, 2 districts): the regions picked so far
 * stand first as rows that go back up, and a region below them opens its own level or, at the
 * last level, ends the pick.
 */
public class WeShopSelectCityView extends ListView {

	private BaseActivity activity;

	private int level;

	private Dialog loadingDialog;

	/** The regions picked on the levels above (CityItems). */
	private ArrayList preCity;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	/** Shows the level the intent gives (cityListInfo, level, preCity). */
	public void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// Without the extra the picker starts at level 0, the provinces.
		level = intent.getIntExtra("level", 0);
		// Without preCity nothing has been picked yet, so the list starts empty.
		preCity = intent.hasExtra("preCity") ? intent.getParcelableArrayListExtra("preCity") : new ArrayList();
		loadingDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.select_city_title), null);
		// The intent must carry cityListInfo; its cities fill the rows.
		setAdapter(new CityListAdapter(this, activity,
				((CityListResult) intent.getSerializableExtra("cityListInfo")).cities));
		activity.register(new SelectCityResultListener(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static Dialog getLoadingDialog(WeShopSelectCityView view) {
		return view.loadingDialog;
	}

	public static ArrayList getPreCity(WeShopSelectCityView view) {
		return view.preCity;
	}
}
