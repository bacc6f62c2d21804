/*
 * A click on the attached view asks the list view to load more items, and does nothing else.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.component.XListView;

public final class ListViewClickListener
  implements View.OnClickListener
{
  private XListView listView;

  public ListViewClickListener(XListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onClick(View v)
  {
    this.listView.loadMore();
  }
}
