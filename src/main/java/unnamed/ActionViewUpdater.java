/*
 * Runnable that fills the action view from its loaded data. For status 0 it adds one row per item,
 * then a right-aligned bar with one button per action; any other status goes to addItems. It then
 * sets the header title, marks the view ready and, if a refresh was requested meanwhile, reloads
 * with the saved mode, item and params.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.ActionView;

import java.util.ArrayList;

public final class ActionViewUpdater
	implements Runnable
{
	  public ActionViewUpdater(ActionView actionView)
	  {
		  this.view = actionView;
	  }
	  
	  public final void run()
	  {
		if(ActionView.getData(view).status==0) {
			int count = ActionView.getData(view).items.size();
			for(int i=0; i<count; i++) {
				try {
					// A row that throws is skipped so the rest still appear; i is passed as the
					// row's position.
					ActionView.addItem(view, ActionView.getContainer(view), (ItemRef) ActionView.getData(view).items.get(i), i);
				} catch(Exception e1) {
				// 单项加载失败时忽略
				}	
		    }
			
			ActionView.refreshView(view);
			
			// The button bar fills the width and aligns its buttons to the top right.
			LinearLayout btnLayout = new LinearLayout(ActionView.getContext(view));
			btnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
			btnLayout.setOrientation(LinearLayout.HORIZONTAL);
			btnLayout.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			if (ActionView.getData(view).actions!=null && ActionView.getData(view).actions.size()>0) {
			  for(int i=0;i<ActionView.getData(view).actions.size();i++){
				  Button btn = new Button(ActionView.getContext(view));
				  btn.setBackgroundResource(R.drawable.btn_round);
				  btn.setTextColor(view.getResources().getColor(R.color.blue));
				  btn.setText(((ActionItem) ActionView.getData(view).actions.get(i)).title);
				  btn.setTextSize(20f);
				  btn.setPadding(60, 15, 60, 15);
				  ActionItem actionItem = (ActionItem) ActionView.getData(view).actions.get(i);
				  ArrayList listItems = ActionView.getData(view).items; 
				  // Each listener holds this updater, its own action and the data's item list.
				  btn.setOnClickListener(new ActionItemClickListener(this, actionItem, listItems));
		  	    
				  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				  params.setMargins(0, 20, 8, 0);
		    
				  btnLayout.addView(btn,params);
				  
				  // Removing before adding keeps the bar in the container once while it gains
				  // buttons; with three actions it is re-added three times and ends up last.
				  ActionView.getContainer(view).removeView(btnLayout);
				  ActionView.getContainer(view).addView(btnLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			  	}
			}
		 } else {
			 // Non-zero status hands the whole data object to addItems instead of building rows
			 // and buttons here.
			 ActionView.addItems(view, ActionView.getContainer(view), ActionView.getData(view));
		}
		
		ActionView.getContext(view).setHeaderTitle(ActionView.getData(view).title, null);
	
		// Ready is set on both branches before any pending reload starts.
		ActionView.setReady(view, true);
		if (ActionView.isPendingRefresh(view)) {
			view.loadContent(ActionView.getLoadMode(view),ActionView.getLoadItem(view),ActionView.getLoadParams(view));
			// The refresh flag is cleared only after loadContent returns.
			ActionView.setRefreshing(view, false);
		}
	  }

    final ActionView view;
}
