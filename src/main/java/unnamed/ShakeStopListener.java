/*
 * Destroy callback that stops the shake view's shake detector, the same one ShakeStartListener
 * starts.
 */
package unnamed;

import cn.ralrotra.client795790.view.CShakeView;

public final class ShakeStopListener implements DestroyCallback {
	
	private CShakeView view;
	
	public ShakeStopListener(CShakeView view) {
		this.view=view;
	}

	@Override
	public final void onDestroy() {
		CShakeView.getShakeDetector(view).stop();
	}

}
