/*
 * Retry button of the load-error dialog: shows the action view's progress dialog again and reruns
 * its loader on a new thread, the same restart the choice dialog's retry entry uses.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.ActionView;

/*
* 错误时的重试按钮
*/
final class RetryOnClickListener implements android.content.DialogInterface.OnClickListener
{

  RetryOnClickListener(ErrorDialogRunnable errorDialogRunnable)
  {
     super();
     errorRunnable = errorDialogRunnable;
  }

  public final void onClick(DialogInterface dialogInterface, int i)
  {
	  ActionView.getProgressDialog(errorRunnable.loader.view).show();
	  new Thread(ActionView.getLoader(errorRunnable.loader.view)).start();
  }
  
  private ErrorDialogRunnable errorRunnable;
}
