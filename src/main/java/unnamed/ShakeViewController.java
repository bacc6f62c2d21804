package unnamed;

import cn.ralrotra.client795790.view.CShakeView;

public class ShakeViewController {
	public final CShakeView view;
	
	public ShakeViewController(CShakeView view) {
		this.view = view;
	}
	
	public void shake() {
		// Calls the view's shake listener directly, as if the device had been shaken.
		CShakeView.getShakeListener(view).onShake();
	}
}
