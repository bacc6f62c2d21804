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

	private BaseActivity a;

	private int b;

	private Dialog c;

	/** The regions picked on the levels above (CityItems). */
	private ArrayList d;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	/** Shows the level the intent gives (cityListInfo, level, preCity). */
	public void a(BaseActivity activity, Intent intent) {
		a = activity;
		b = intent.getIntExtra("level", 0);
		d = intent.hasExtra("preCity") ? intent.getParcelableArrayListExtra("preCity") : new ArrayList();
		c = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.select_city_title), null);
		setAdapter(new CityListAdapter(this, activity,
				((CityListResult) intent.getSerializableExtra("cityListInfo")).b));
		activity.register(new SelectCityResultListener(this));
	}

	public static BaseActivity a(WeShopSelectCityView view) {
		return view.a;
	}

	public static int b(WeShopSelectCityView view) {
		return view.b;
	}

	public static Dialog c(WeShopSelectCityView view) {
		return view.c;
	}

	public static ArrayList d(WeShopSelectCityView view) {
		return view.d;
	}
}
