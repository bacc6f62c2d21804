/*
 * On the main thread, initializes the web view's plugins and then registers the PhoneGapZhuiPlugin
 * service by its class name, after initialization.
 */
package unnamed;

import cn.ralrotra.client795790.PhoneGap;

final class PluginRegisterRunnable implements Runnable {
	private PhoneGapStartupRunnable parent;

	PluginRegisterRunnable(PhoneGapStartupRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		// 初始化
		PhoneGap.initPlugins(this.parent.phoneGap);
		
		// 加载插件
		(PhoneGap.getWebView(this.parent.phoneGap)).pluginManager.addService(
			"PhoneGapZhuiPlugin",
			"cn.ralrotra.client795790.PhoneGapZhuiPlugin"
		);
		
	}
}
