/*
 * Runnable that, when run, clears the initializing flag of the given MyApplication by calling
 * setInitializing with false.
 */
package unnamed;

import cn.ralrotra.client795790.MyApplication;

public final class ApplicationInitTask implements Runnable {
	private MyApplication application = null;
	public ApplicationInitTask(MyApplication application) {
		this.application = application;
	}
	public final void run() {
		MyApplication.setInitializing(application, false);
	}
}
