/*
 * On each touch from the search callback, hides the activity's soft input and then lets the
 * sliding menu take touches only while the module page layout is not locked.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.ModulePageLayout;

public final class ActivityTouchListener
  implements SearchTouchListener
{
  private ModulePageLayout layout;
  private BaseActivity activity;

  public ActivityTouchListener(ModulePageLayout layout, BaseActivity activity)
  {
    this.layout = layout;
    this.activity = activity;
  }

  @Override
  public final void onTouch(MotionEvent event)
  {
    this.activity.hideInput();
    // The lock is checked on every touch, so the menu follows changes in the lock state.
    if (ModulePageLayout.isLocked(this.layout))
    {
      this.activity.slidingMenu.setTouchable(false);
      return;
    }
    this.activity.slidingMenu.setTouchable(true);
  }
}
