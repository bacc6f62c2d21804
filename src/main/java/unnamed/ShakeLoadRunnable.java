/*
 * Fetches the shake result list off the UI thread, keeps its first entry as the view's current
 * entry and posts the view's update runnable to the UI handler. An unsuccessful status or any
 * exception calls onLoadFailed instead.
 */
package unnamed;

import cn.ralrotra.client795790.view.CShakeView;

public final class ShakeLoadRunnable implements Runnable {
	
	private CShakeView view;
	
	public ShakeLoadRunnable(CShakeView view) {
		this.view=view;
	}

	@Override
	public final void run() {
		try {
        	CShakeView.setLoading(view,true);
        	CShakeView.setResult(view,AppUtil.loadList(CShakeView.getActivity(view), CShakeView.getActionItem(view), "", 0, CShakeView.getImageSize(view),false));
        	if(CShakeView.getResult(view).status.success) {
        		CShakeView.setEntry(view,(ListEntry)CShakeView.getResult(view).entries.get(0));
        		CShakeView.getUiHandler(view).post(CShakeView.getUpdateRunnable(view));
        	}
        	else {
        		view.onLoadFailed();
        	}
		}catch (Exception e) {
			e.printStackTrace();
			view.onLoadFailed();
		}
	}

}
