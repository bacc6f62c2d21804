/*
 * Opens ImageViewDialogActivity for a tapped image, starting it from the action view's context and
 * passing only the item's sourceId as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.ImageViewDialogActivity;
import cn.ralrotra.client795790.view.ActionView;

public final class ImageClickListener  
	implements android.view.View.OnClickListener
{
	public ImageClickListener(ActionView actionView, ItemRef itemRef)
	{
		this.actionView = actionView;
		item = itemRef;
	}

	public final void onClick(View view)
	{
	  Intent intent = new Intent(ActionView.getContext(actionView), ImageViewDialogActivity.class);
	  intent.putExtra("SourceID", item.sourceId);
	  ActionView.getContext(actionView).startActivity(intent);
	}
	
   private ActionView actionView;
   private ItemRef item;
}
