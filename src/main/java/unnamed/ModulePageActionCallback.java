/*
 * Action callback that forwards to the static ModulePageView.performAction for the view it was
 * built with.
 */
package unnamed;

import cn.ralrotra.client795790.view.ModulePageView;

public final class ModulePageActionCallback implements ActionCallback {
	private ModulePageView view;
	
	public ModulePageActionCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
	    // 在外层的view中执行动作
		ModulePageView.performAction(this.view);
	}
}
