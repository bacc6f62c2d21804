package unnamed;

import android.os.Binder;

import cn.ralrotra.client795790.CheckNewService;

/**
 * The binder CheckNewService hands to clients that bind to it.
 */
public class CheckNewBinder extends Binder {

	private final CheckNewService service;

	/**
	 * The binder holds a reference to the service for as long as a client keeps the binder.
	 */
	public CheckNewBinder(CheckNewService service) {
		this.service = service;
	}
}
