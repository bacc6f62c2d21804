/*
 * On a click, puts the id of source item 0 into the stored intent under SourceID and starts that
 * activity. The image view argument is not kept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutImageView;

import java.util.List;

public final class SourceClickListener0
  implements View.OnClickListener
{
  private Intent intent;
  private List items;
  private BaseActivity activity;

  public SourceClickListener0(LayoutImageView paramLayoutImageView, Intent paramIntent, List paramList, BaseActivity paramBaseActivity)
  {
    this.intent = paramIntent;
    this.items = paramList;
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The same intent object serves every click, so each click overwrites this extra. The list
    // needs at least one item, or get throws.
    this.intent.putExtra("SourceID", ((SourceItem)this.items.get(0)).id);
    this.activity.startActivity(this.intent);
  }
}
