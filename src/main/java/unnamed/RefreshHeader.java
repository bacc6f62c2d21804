/*
 * Pull-to-refresh header for a list. It is an inflated container with an arrow, a progress bar and
 * a hint text, and its visible height is set from outside. setState moves among state 0 (pull
 * hint), 1 (release hint, arrow turned up) and 2 (refreshing, progress shown). The arrow animation
 * depends on the previous state, and the new state is stored at the end. The visible-height
 * methods act on the inner container, which starts at zero height.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client795790.component.XListView;

public final class RefreshHeader extends LinearLayout
{
  private LinearLayout container;
  private ImageView arrowView;
  private ProgressBar progressBar;
  private TextView hintText;
  private int state = 0;
  private Animation rotateUp;
  private Animation rotateDown;

  public RefreshHeader(XListView listView, Context context)
  {
    super(context);
    // Zero initial height keeps the header closed until setVisibleHeight opens it.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0);
    this.container = ((LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null));
    addView(this.container, params);
    // Bottom gravity keeps the content against the bottom edge while the header grows.
    setGravity(Gravity.BOTTOM);
    this.arrowView = ((ImageView)findViewById(R.id.xlistview_header_arrow));
    this.hintText = ((TextView)findViewById(R.id.xlistview_header_hint));
    this.progressBar = ((ProgressBar)findViewById(R.id.xlistview_header_progress));
    // The arrow turns 180 degrees about its centre in 180 ms in each direction. fillAfter holds
    // the end angle once each animation finishes.
    this.rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F,
        Animation.RELATIVE_TO_SELF, 0.5F);
    this.rotateUp.setDuration(180L);
    this.rotateUp.setFillAfter(true);
    this.rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
        Animation.RELATIVE_TO_SELF, 0.5F);
    this.rotateDown.setDuration(180L);
    this.rotateDown.setFillAfter(true);
  }

  public final void setState(int newState)
  {
    // Asking for the current state again returns at once, so no animation restarts.
    if (newState != this.state)
    {
      if (newState == 2)
      {
        this.arrowView.clearAnimation();
        this.arrowView.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
      }
      else
      {
        this.arrowView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
      }
      switch (newState)
      {
      // Coming back from 1 turns the arrow down again. Coming from 2 only clears any animation.
      case 0:
        if (this.state == 1)
          this.arrowView.startAnimation(this.rotateDown);
        if (this.state == 2)
          this.arrowView.clearAnimation();
        this.hintText.setText(R.string.pull_to_refresh_hint);
        break;
      case 1:
        if (this.state != 1)
        {
          this.arrowView.clearAnimation();
          this.arrowView.startAnimation(this.rotateUp);
          this.hintText.setText(R.string.release_to_refresh_hint);
        }
        break;
      case 2:
        this.hintText.setText(R.string.refreshing_hint);
        break;
      default:
        break;
      }
      this.state = newState;
    }
  }

  /**
   * Negative heights are clamped to 0, so -20 gives 0 and 40 gives 40.
   */
  public final void setVisibleHeight(int height)
  {
    int visibleHeight = height < 0 ? 0 : height;
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.container.getLayoutParams();
    params.height = visibleHeight;
    this.container.setLayoutParams(params);
  }

  /**
   * Returns the container's height from the last layout pass, which can lag a new setVisibleHeight
   * until the next layout.
   */
  public final int getVisibleHeight()
  {
    return this.container.getHeight();
  }
}
