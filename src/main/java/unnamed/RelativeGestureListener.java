/*
 * While the relative layout is enabled and ready, these gesture callbacks set its intercepting
 * flag on touch down. From onScroll they report whether the drag runs to the right. onScroll
 * returns true only for such a swipe and false in every other case.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client795790.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative relative;

  public RelativeGestureListener(LayoutRelative relative)
  {
    this.relative = relative;
  }

  @Override
  public final boolean onDown(MotionEvent e)
  {
    if ((this.relative.enabled) && (this.relative.ready))
      LayoutRelative.setIntercepting(this.relative, true);
    return super.onDown(e);
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    boolean rightSwipe = false;
    // Example: a drag from x 10 to x 60 with 4 pixels of vertical change returns true. A change of
    // 6 or more pixels, or a leftward drag, returns false.
    if ((e1 != null) && (e2 != null) && (this.relative.enabled) && (this.relative.ready))
    {
      if ((!LayoutRelative.isIntercepting(this.relative)) && (LayoutRelative.getListener(this.relative) != null))
        LayoutRelative.getListener(this.relative);
      // a nearly horizontal swipe to the right
      if ((e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY() - e2.getY()) < 6.0F))
        rightSwipe = true;
    }
    return rightSwipe;
  }
}
