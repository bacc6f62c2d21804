/*
 * Callback that reloads the page the content view's WebView currently shows, using WebView.reload
 * rather than the content loader.
 */
package unnamed;

import cn.ralrotra.client795790.view.ContentShowView;

public final class ContentReloadAction implements ContextCallback {
	private ContentShowView contentView;
	
	public ContentReloadAction(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onCallback() {
		contentView.webView.reload();
	}
}
