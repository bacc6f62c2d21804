/*
 * LinearLayout that inflates the checkbox row layout into itself and exposes its CheckBox; the
 * ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.ActionView;

public final class CheckBoxLayout 
	extends LinearLayout
{

	public CheckBoxLayout(ActionView actionView, Context context)
	{
		super(context);
		inflate(context, R.layout.checkboxlayout, this);
	    checkBox = (CheckBox)findViewById(R.id.checkBox);
	}

    public CheckBox checkBox;
}
