/*
 * Advances a paged display each time it receives message 1, which PageSwitchTask posts from a
 * timer. The current page index is kept in the module page layout. For each switch the handler
 * fills the roller's two page containers with adapter views for the current and next page, sets
 * the switch animation and moves the index on, wrapping to 0 after the last page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.ralrotra.client795790.component.ModulePageLayout;

public final class PageSwitchHandler extends Handler
{
  private ModulePageLayout layout;
  private int pageCount;
  private PageViews pageViews;
  private PageAnimations animations;
  private PageAdapter adapter;
  private View placeholderView;

  public PageSwitchHandler(ModulePageLayout layout, int pageCount, PageViews pageViews, PageAnimations animations, PageAdapter adapter, View view)
  {
    this.layout = layout;
    this.pageCount = pageCount;
    this.pageViews = pageViews;
    this.animations = animations;
    this.adapter = adapter;
    this.placeholderView = null;
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    if (message.what == 1)
    {
      if (this.pageCount > 1)
      {
        this.pageViews.roller.setAnimation(this.animations.switchAnimation);
        // Both containers are emptied first, so after a switch each holds only the view added
        // below.
        this.pageViews.roller.firstPage.removeAllViews();
        this.pageViews.roller.secondPage.removeAllViews();
        // wrap around to the first page after the last one
        if (ModulePageLayout.getCurrentPage(this.layout) + 1 >= this.pageCount)
        {
          this.pageViews.roller.firstPage.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout), this.placeholderView, null));
          this.pageViews.roller.secondPage.addView(this.adapter.getView(0, this.placeholderView, null));
          // Example with 3 pages: at index 2 the containers get pages 2 and 0 and the index
          // becomes 0. At index 1 they get pages 1 and 2 and the index goes to 2.
          ModulePageLayout.setCurrentPage(this.layout, 0);
        }
        else
        {
          this.pageViews.roller.firstPage.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout), this.placeholderView, null));
          this.pageViews.roller.secondPage.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout) + 1, this.placeholderView, null));
          ModulePageLayout.incrementPage(this.layout);
        }
      }
      else
      {
        // With at most one page, only the current page's view is added to the first container,
        // with no animation and no change of index.
        this.pageViews.roller.firstPage.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout), this.placeholderView, null));
      }
    }
  }
}
