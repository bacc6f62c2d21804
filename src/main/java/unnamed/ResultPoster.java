/*
 * Posted to the action view's handler when loading returns a failure result: applies that result
 * to the view, then marks the view ready.
 */
package unnamed;

import cn.ralrotra.client795790.view.ActionView;

final class ResultPoster
implements Runnable
{

  public final void run()
  {
    loader.view.applyResult(result);
    // 加载完毕
    ActionView.setReady(loader.view, true);

  }

  private ActionViewLoader loader;
  private ListData result;

  ResultPoster(ActionViewLoader actionViewLoader, ListData listData)
  {
    super();
    loader = actionViewLoader;
    result = listData;
  }
}
