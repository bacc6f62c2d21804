/*
 * Cancel button of the load-error dialog: finishes the activity behind the action view, reached
 * through the error runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client795790.view.ActionView;

/*
 * 错误时的取消按钮
 */
final class FinishOnClickListener
	implements android.content.DialogInterface.OnClickListener
{

	  FinishOnClickListener(ErrorDialogRunnable errorDialogRunnable)
	  {
	     super();
	     errorRunnable = errorDialogRunnable;
	  }

	  public final void onClick(DialogInterface dialog, int which)
	  {
	    ActionView.getContext(errorRunnable.loader.view).finish();
	  }
	  
	  private ErrorDialogRunnable errorRunnable;
}
