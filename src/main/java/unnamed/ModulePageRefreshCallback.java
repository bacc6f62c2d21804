/*
 * Callback that refreshes its ModulePageView through the static ModulePageView.refresh.
 */
package unnamed;

import cn.ralrotra.client795790.view.ModulePageView;

public final class ModulePageRefreshCallback implements ContextCallback {
	private ModulePageView view;
	

	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onCallback() {
		ModulePageView.refresh(this.view);
	}
}
