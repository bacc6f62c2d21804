/*
 * Loads the start page on the main thread, taking the address from the launching intent's "url"
 * extra, which is null when the intent carries none.
 */
package unnamed;

import cn.ralrotra.client795790.PhoneGap;

final class LoadUrlRunnable implements Runnable {
	private PhoneGapStartupRunnable parent;

	LoadUrlRunnable(PhoneGapStartupRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		// 读取启动网址
		String tempUrl = this.parent.phoneGap.getIntent().getStringExtra("url");
		 
		// 载入网址
		PhoneGap.loadInitialUrl(this.parent.phoneGap, tempUrl);
	}
}
