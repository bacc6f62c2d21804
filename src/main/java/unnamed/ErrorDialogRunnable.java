/*
 * Posted by ActionViewLoader when loading throws: shows an error dialog with the exception's
 * message, where Retry restarts the loader and Cancel finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.ActionView;

/*
* 错误提示对话框
*/
final class ErrorDialogRunnable
  implements Runnable
{
  /**
   * Package-visible so the two button listeners reach the action view through it.
   */
  final ActionViewLoader loader;
  private Exception error;
  
  ErrorDialogRunnable(ActionViewLoader actionViewLoader, Exception error)
  {
    super();
    loader = actionViewLoader;
    this.error = error;
  }
  
  @Override
  public final void run()
  {
    try {
        new AlertDialog.Builder(ActionView.getContext(loader.view)).setIcon(R.drawable.error).setTitle(R.string.error).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryOnClickListener(this)).setNegativeButton(R.string.cancl, new FinishOnClickListener(this)).show();
        // Runs only if the dialog was shown without an exception; any exception is swallowed.
        ActionView.setReady(loader.view, true);
      } catch (Exception ex) {
      }
  }
}
