/*
 * Action callback that starts the shake view's shake detector; ShakeStopListener stops the same
 * detector on destroy.
 */
package unnamed;

import cn.ralrotra.client795790.view.CShakeView;

public final class ShakeStartListener implements ActionCallback {
	
	private CShakeView view;
	
	public ShakeStartListener(CShakeView view) {
		this.view=view;
	}

	@Override
	public final void onAction() {
		CShakeView.getShakeDetector(view).start();
	}

}
