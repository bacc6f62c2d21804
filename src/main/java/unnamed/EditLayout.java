/*
 * LinearLayout that inflates the edit layout into itself and exposes its icon, action button,
 * input field and counter; LengthLimitTextWatcher keeps the counter and input in step. The
 * ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.ActionView;

public final class EditLayout 
	extends LinearLayout
{

	public EditLayout(ActionView actionView, Context context)
	{
		super(context);
		inflate(context, R.layout.editlayout, this);
	    iconView = (ImageView)findViewById(R.id.icon);
	    actionButton = (Button)findViewById(R.id.actionButton);
	    inputField = (EditText)findViewById(R.id.inputField);
	    counterView = (TextView)findViewById(R.id.counterView);
	}

    /**
     * Set only in the constructor; a field is null if the layout lacks that id.
     */
    public Button actionButton;
    public EditText inputField;
    public ImageView iconView;
    public TextView counterView;
}
