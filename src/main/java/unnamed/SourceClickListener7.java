/*
 * A click sets SourceID on the held intent to the id of source item 7 and starts that activity.
 * The image view parameter is not stored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutImageView;

import java.util.List;

public final class SourceClickListener7
  implements View.OnClickListener
{
  private Intent intent;
  private List items;
  private BaseActivity activity;

  public SourceClickListener7(LayoutImageView paramLayoutImageView, Intent paramIntent, List paramList, BaseActivity paramBaseActivity)
  {
    this.intent = paramIntent;
    this.items = paramList;
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // All clicks share this intent, so the extra is replaced each time. Fewer than 8 items makes
    // get throw.
    this.intent.putExtra("SourceID", ((SourceItem)this.items.get(7)).id);
    this.activity.startActivity(this.intent);
  }
}
