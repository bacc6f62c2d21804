package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The spinner shown while something loads.
 */
public final class LoadingDialog extends Dialog {

	private LoadingDialog(Context context) {
		super(context);
		// Called before setContentView, as requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		int pad = DensityUtil.dipToPx(context, 16);
		layout.setPadding(pad, pad, pad, pad);
		layout.addView(new ProgressBar(context));
		setContentView(layout);
		// Not cancelable, so the back key cannot hide the spinner while a load runs.
		setCancelable(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	@Override
	public void dismiss() {
		// A task may finish after its activity has gone; there is nothing left to dismiss then.
		if (isShowing())
			super.dismiss();
	}
}
