/*
 * LinearLayout that inflates the action item row layout into itself and exposes its two side
 * layouts, its icon and its button for callers to fill; the ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.ActionView;

public final class ActionItemLayout 
	extends LinearLayout
{

	public ActionItemLayout(ActionView actionView, Context context)
	{
		super(context);
		// Inflating with this as the root attaches the row's children here, so the findViewById
		// lookups below must run after it.
		inflate(context, R.layout.actionitemlayout, this);
	    leftLayout = (RelativeLayout)findViewById(R.id.leftLayout);
	    rightLayout = (RelativeLayout)findViewById(R.id.rightLayout);
	    iconView = (ImageView)findViewById(R.id.icon);
	    actionButton = (Button)findViewById(R.id.actionButton);
	}

    /**
     * Public so callers set these directly; a field is null if the layout has no view with that
     * id.
     */
    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;
    public ImageView iconView;
    public Button actionButton;
}
