/*
 * Handles a click on any button of the alert dialog; which button was pressed is not read. When
 * the activity returns a result, its result code decides between two paths. One sets that code as
 * the activity result and finishes; the other brings main back to the top of the task. Without a
 * result, the activity's pending action is performed if there is one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client795790.component.AlertDialogActivity;
import cn.ralrotra.client795790.main;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener
{
    private AlertDialogActivity activity;

    public DialogButtonClickListener(AlertDialogActivity inActivity)
    {
        activity = inActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (AlertDialogActivity.returnsResult(activity))
        {
            // Codes 6, 1 and 2 are passed through unchanged as the activity result; any other
            // unlisted code falls through and finishes with no result set.
            switch (AlertDialogActivity.getResultCode(activity))
            {
                case 6:
                    activity.setResult(6);
                    break;
                case 7:
                    // CLEAR_TOP with SINGLE_TOP reuses a running main instance and drops
                    // activities above it; this case returns before finish is reached.
                    Intent getCode = new Intent(activity, main.class);
                    getCode.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getCode.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(getCode);
                    return;
                case 8:
                    Intent unMenu = new Intent(activity, main.class);

                    unMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    unMenu.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Same route as code 7, except main also receives the RELOAD flag set to true.
                    unMenu.putExtra("RELOAD", true);
                    activity.startActivity(unMenu);
                    return;
                case 1:
                    activity.setResult(1);
                    break;
                case 2:
                    activity.setResult(2);
                    break;
            }

            activity.finish();
        }
        else
        {
            if (AlertDialogActivity.getPendingAction(activity) != null)
            {
                ActionHandler.performAction(activity, AlertDialogActivity.getPendingAction(activity), null);
            }
        }
    }
}
