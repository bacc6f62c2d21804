/*
 * Global listener for the map SDK that logs network and permission errors and shows a long network
 * error toast through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client795790.MyApplication;
import cn.ralrotra.client795790.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
	public final void onGetNetworkState(int errorCode) {
		AppUtil.log("MyGeneralListener", new StringBuilder()
		    .append("onGetNetworkState error is ").append(errorCode).toString());
		// Uses the application context because the listener holds no activity of its own.
		Toast.makeText(MyApplication.instance.getApplicationContext(),
		                   MyApplication.instance
		               .getString(R.string.network_error),
		           Toast.LENGTH_LONG).show();
	}
	public final void onGetPermissionState(int errorCode) {
	    AppUtil.log("MyGeneralListener", new StringBuilder()
	        .append("onGetPermissionState error is " ).append(errorCode)
	        .toString());
	    // Only code 300 is acted on: it shows the toast and clears mapPermitted on the
	    // application; any other permission code is just logged.
	    if (errorCode==300) {
	        Toast.makeText(MyApplication.instance.getApplicationContext(),
	                           MyApplication.instance
	                       .getString(R.string.network_error),
	                   Toast.LENGTH_LONG).show();
	        MyApplication.instance.mapPermitted = false;
	        return;
	    }
	}
}
