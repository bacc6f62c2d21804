/*
 * Closes the dialog and finishes its host activity when the back key arrives, and swallows every
 * other key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client795790.component.AlertDialogActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener
{
    private AlertDialogActivity activity;

    public DialogBackKeyListener(AlertDialogActivity inActivity)
    {
        activity = inActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // The event action is not checked, so both the press and the release of back reach this
        // branch.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            dialog.dismiss();
            activity.finish();
        }
        // Returning true consumes every key, back or not, so the dialog's own key handling never
        // runs.
        return true;
    }
}
