/*
 * Builds a list footer from an inflated layout that holds a content area, a progress view and a
 * hint text. setState chooses which of the progress view and the hint are visible and what the
 * hint says. The bottom-margin accessors and hide and show change only the content area's layout
 * parameters, so the footer view itself stays where it is. The list view argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.XListView;

public final class LoadMoreFooter extends LinearLayout
{
  private Context context;
  private View contentView;
  private View progressView;
  private TextView hintText;

  public LoadMoreFooter(XListView listView, Context context)
  {
    super(context);
    this.context = context;
    LinearLayout layout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
    addView(layout);
    // The inflated root fills the footer's width and takes the height of its content.
    layout.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    this.contentView = layout.findViewById(R.id.xlistview_footer_content);
    this.progressView = layout.findViewById(R.id.xlistview_footer_progress);
    this.hintText = ((TextView)layout.findViewById(R.id.xlistview_footer_hint));
  }

  /**
   * Both views start invisible. State 1 shows the release hint, and 2 shows the progress view and
   * the hint with its text unchanged. 0 removes both from layout with GONE, and any other value
   * shows the plain load-more hint.
   */
  public final void setState(int state)
  {
    this.hintText.setVisibility(View.INVISIBLE);
    this.progressView.setVisibility(View.INVISIBLE);
    if (state == 1)
    {
      this.hintText.setVisibility(View.VISIBLE);
      this.hintText.setText(R.string.release_to_load_more_hint);
      return;
    }
    if (state == 2)
    {
      this.progressView.setVisibility(View.VISIBLE);
      this.hintText.setVisibility(View.VISIBLE);
      return;
    }
    if (state == 0)
    {
      this.hintText.setVisibility(View.GONE);
      this.progressView.setVisibility(View.GONE);
      return;
    }
    this.hintText.setVisibility(View.VISIBLE);
    this.hintText.setText(R.string.load_more_hint);
  }

  public final void setBottomMargin(int margin)
  {
    // A negative margin is ignored and the old margin stays, so -5 changes nothing while 12 sets
    // 12.
    if (margin >= 0)
    {
      LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
      localLayoutParams.bottomMargin = margin;
      this.contentView.setLayoutParams(localLayoutParams);
    }
  }

  public final int getBottomMargin()
  {
    return ((LinearLayout.LayoutParams)this.contentView.getLayoutParams()).bottomMargin;
  }

  /**
   * Collapses the content area to zero height without touching visibility; show gives it back
   * wrap-content height.
   */
  public final void hide()
  {
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
    localLayoutParams.height = 0;
    this.contentView.setLayoutParams(localLayoutParams);
  }

  public final void show()
  {
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
    localLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    this.contentView.setLayoutParams(localLayoutParams);
  }
}
