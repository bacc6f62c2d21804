/*
 * Turns the typed search text into an action. The text is URL-encoded and placed into the
 * configured search URL. The result is wrapped in a request and an action, which is performed on
 * the page layout's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener
{
    private PageAnimations config;

    private ModulePageLayout layout;

    private SearchBarLayout searchBar;

    public SearchClickListener(ModulePageLayout inLayout, SearchBarLayout inSearchBar, PageAnimations inConfig)
    {
        layout = inLayout;
        searchBar = inSearchBar;
        config = inConfig;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            String keyword = searchBar.searchInput.getText().toString();
            // Form encoding turns spaces into plus signs; for example, red shoes becomes
            // red+shoes.
            keyword = URLEncoder.encode(keyword);
            // String.replace swaps every {zhuiword} occurrence, and a URL without one is used
            // unchanged.
            String fullSearchUrl = config.searchUrl.replace("{zhuiword}", keyword);
            ModuleRequest r = new ModuleRequest(fullSearchUrl);
            ActionItem actionItem = new ActionItem(r);
            ActionHandler.performAction(ModulePageLayout.getActivity(layout), actionItem, null);
        }
        catch (Exception err)
        {
            // Any failure, such as a null searchUrl, is printed, and the click then does nothing.
            err.printStackTrace();
        }
    }
}
