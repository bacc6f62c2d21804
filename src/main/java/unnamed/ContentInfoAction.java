/*
 * Action callback that passes the content view's current contentshowInfo, as set by the last load,
 * to its activity's showContentInfo.
 */
package unnamed;

import cn.ralrotra.client795790.view.ContentShowView;

public final class ContentInfoAction implements ActionCallback {
	private ContentShowView contentView;
	
	public ContentInfoAction(ContentShowView contentShowView) {
		this.contentView = contentShowView;
	}

	@Override
	public final void onAction() {

	   contentView.context.showContentInfo(contentView.contentshowInfo);
	}
}
