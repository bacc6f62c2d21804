/*
 * Timer callback that posts message 1 to the layout's switch handler on each run, so the page
 * switch runs on the handler's thread and not on the timer thread.
 */
package unnamed;

import android.os.Message;

import cn.ralrotra.client795790.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageSwitchTask extends TimerTask
{
  private ModulePageLayout layout;

  public PageSwitchTask(ModulePageLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public final void run()
  {
    Message message = new Message();
    message.what = 1;
    this.layout.switchHandler.sendMessage(message);
  }
}
