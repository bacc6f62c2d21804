/*
 * A click stores the id of the first source item, index 0, in the kept intent as SourceID and
 * starts that activity. The image view argument is not stored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutImageView;

import java.util.List;

public final class SourceClickListenerZero
  implements View.OnClickListener
{
  private Intent intent;
  private List items;
  private BaseActivity activity;

  public SourceClickListenerZero(LayoutImageView paramLayoutImageView, Intent paramIntent, List paramList, BaseActivity paramBaseActivity)
  {
    this.intent = paramIntent;
    this.items = paramList;
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The intent is shared across clicks, so each click replaces the extra. An empty list makes
    // get throw.
    this.intent.putExtra("SourceID", ((SourceItem)this.items.get(0)).id);
    this.activity.startActivity(this.intent);
  }
}
