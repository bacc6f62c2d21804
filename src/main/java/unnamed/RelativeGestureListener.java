package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client795790.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative relative;

  public RelativeGestureListener(LayoutRelative paramLayoutRelative)
  {
    this.relative = paramLayoutRelative;
  }

  @Override
  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    // Interception starts on touch-down only when the layout is both enabled and ready.
    if ((this.relative.enabled) && (this.relative.ready))
      LayoutRelative.setIntercepting(this.relative, true);
    return super.onDown(paramMotionEvent);
  }

  @Override
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    boolean bool = false;
    // Either event may be null, so both are checked before reading coordinates.
    if ((paramMotionEvent1 != null) && (paramMotionEvent2 != null) && (this.relative.enabled) && (this.relative.ready))
    {
      if ((!LayoutRelative.isIntercepting(this.relative)) && (LayoutRelative.getListener(this.relative) != null))
        LayoutRelative.getListener(this.relative);
      // a nearly horizontal swipe to the right
      if ((paramMotionEvent1.getX() - paramMotionEvent2.getX() < 0.0F) && (Math.abs(paramMotionEvent1.getY() - paramMotionEvent2.getY()) < 6.0F))
        bool = true;
    }
    // True only for a rightward drag whose vertical drift stays under 6 pixels, e.g. dx=+40, dy=3.
    return bool;
  }
}
