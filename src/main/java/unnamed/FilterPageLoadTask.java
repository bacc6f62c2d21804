package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.CListView;

/**
 * Loads the list of a user-page filter (action 232, its FilterType in the action's parameters)
 * and opens it as ActionPageLoadTask opens a page: the list screen (mode 0, or 1 for a result)
 * or the list in the container (a negative mode).
 */
public final class FilterPageLoadTask extends ActionPageLoadTask {

	public FilterPageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, actionItem, mode, innerItem, container, layoutParams);
	}

	@Override
	protected Object load() throws Exception {
		// The filter's parameters go in raw after "?", followed by the common parameters.
		String url = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserFilter."
				+ AppConfig.pageExtension + "?" + actionItem.actionParam
				+ AppConfig.getCommonParams(context);
		// A GET (mode 0) that accepts a compressed reply and asks for no cached copy.
		ListResult result = new ListResult(HttpRequester.request(context, url, 0, true, true));
		// The request URL is kept on the result.
		result.url = url;
		return result;
	}

	@Override
	protected ListData statusOf(Object result) {
		return ((ListResult) result).status;
	}

	@Override
	protected String extraName() {
		// The extra the list screen receives the result under.
		return "ListInfo";
	}

	@Override
	protected View inlineView(Object result) {
		CListView list = new CListView(context);
		list.setup((BaseActivity) context, actionItem, (ListResult) result);
		return list;
	}
}
