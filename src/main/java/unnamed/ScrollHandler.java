/*
 * Animates a scroll view in steps. Each message adds the step to the offset, scrolls there and
 * schedules the next message 5 ms later. The loop stops once the offset is 0 or animating is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client795790.component.MyScrollViewTo;

public final class ScrollHandler extends Handler
{
  private MyScrollViewTo scrollView;

  public ScrollHandler(MyScrollViewTo scrollView)
  {
    this.scrollView = scrollView;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    // keeps stepping every 5 ms while there is an offset and scrolling is active
    if ((MyScrollViewTo.getOffset(this.scrollView) != 0) && (MyScrollViewTo.isAnimating(this.scrollView)))
    {
      MyScrollViewTo.addOffset(this.scrollView, MyScrollViewTo.getStep(this.scrollView));
      // Velocity is set to 0 while the offset's sign is opposite to the step's, for example when
      // step -10 takes offset 15 to 5.
      if (((MyScrollViewTo.getStep(this.scrollView) < 0) && (MyScrollViewTo.getOffset(this.scrollView) > 0)) || ((MyScrollViewTo.getStep(this.scrollView) > 0) && (MyScrollViewTo.getOffset(this.scrollView) < 0)))
        MyScrollViewTo.setVelocity(this.scrollView, 0);
      MyScrollViewTo.getScrollView(this.scrollView).scrollTo(0, MyScrollViewTo.getOffset(this.scrollView));
      sendEmptyMessageDelayed(0, 5L);
    }
  }
}
