/*
 * List adapter for the menu bar: each row is an inflated menu item view whose icon and label sit
 * in an ItemViewHolder tag, with a click listener chosen by the item's actionType. Types 100, 101,
 * 102 and 105 get fixed icons and labels with the home, help, callback and report listeners. Any
 * other type picks a built-in icon from its actionId, zid and title keywords, falls back to
 * loading iconUrl, and runs its action through ItemClickListener. The activity, title and menuBar
 * fields stay package-visible for those listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter
extends BaseAdapter
{

public MenuItemAdapter(BaseMenuBar baseMenuBar, Activity activity, ArrayList items, String title)
{
	super();
	menuBar = baseMenuBar;
    this.activity = activity;
    this.items = items;
    this.title = title;
    inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
}

public final int getCount()
{
    return items.size();
}

public final Object getItem(int position)
{
    return items.get(position);
}

public final long getItemId(int position)
{
    // Positions double as ids.
    return position;
}

public final View getView(int position, View convertView, ViewGroup parent)
{
	ActionItem item = (ActionItem)items.get(position);
	// A null item skips binding and returns convertView as given, which may be null.
	if(item != null) {
		ItemViewHolder viewHolder = null;
		// 复用convertView中已有的ViewHolder
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ItemViewHolder)) {
			// A new holder and view are made when there is nothing to recycle or its tag is not an
			// ItemViewHolder, so only rows this adapter tagged are reused.
			viewHolder = new ItemViewHolder(this);
			// Inflated with a null root, so the view is not attached here; the list attaches it.
			convertView = inflater.inflate(R.layout.menubarmenuitem, null);
			viewHolder.icon = (ImageView)convertView.findViewById(R.id.menuBarItemIcon);
			viewHolder.label = (TextView)convertView.findViewById(R.id.menuBarItemLabel);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder)convertView.getTag();
		}

		switch(item.actionType) {
	    	case 100:
	    		viewHolder.icon.setBackgroundResource(R.drawable.icon_home);
	    		viewHolder.label.setText(menuBar.getResources().getString(R.string.home));
	    		// A new listener is set on every bind, replacing the one from the view's previous
	    		// position.
	    		convertView.setOnClickListener(new HomeClickListener(this));
	    		break;
	    	case 101:
	    		viewHolder.icon.setBackgroundResource(R.drawable.icon_help);
	    		viewHolder.label.setText(menuBar.getResources().getString(R.string.help));
	    		convertView.setOnClickListener(new HelpClickListener(this));
	    		break;
	    	case 102:
	    		viewHolder.icon.setBackgroundResource(R.drawable.icon_back);
	    		viewHolder.label.setText(menuBar.getResources().getString(R.string.back));
	    		convertView.setOnClickListener(new CallbackClickListener(this));
	    		break;
	    	case 105:
	    		viewHolder.icon.setBackgroundResource(R.drawable.icon_report);
	    		viewHolder.label.setText(menuBar.getResources().getString(R.string.report));
	    		convertView.setOnClickListener(new ReportClickListener(this));
	    		break;
	    	default:
	    		// 0 means no built-in icon matched.
	    		int resId = 0;
	            try {
	            	// 根据动作ID和标题选择内置图标
	            	Context context = activity;
	            	int zid = item.zid;
	            	int actionId = item.actionId;
	            	String itemTitle = item.title;
	            	// Checks run in order and the first match wins; e.g. actionId 500 with a title
	            	// holding both the favorite and share keywords gets the favorite icon.
	            	if (actionId == 401) {
	            		resId = R.drawable.menu_icon_action_401;
	            	} else if (zid == 5 && actionId == 1 && itemTitle.indexOf(context.getString(R.string.menu_keyword_comment)) != -1) {
	            		resId = R.drawable.menu_icon_comment;
	            	} else if (actionId == 500 && itemTitle.indexOf(context.getString(R.string.menu_keyword_favorite)) != -1) {
	            		resId = R.drawable.menu_icon_favorite;
	            	} else if (actionId == 500 && itemTitle.indexOf(context.getString(R.string.menu_keyword_share)) != -1) {
	            		resId = R.drawable.menu_icon_share;
	            	} else if (actionId == 800) {
	            		resId = R.drawable.menu_icon_action_800;
	            	} else if (actionId == 500 && itemTitle.indexOf(context.getString(R.string.menu_keyword_download)) != -1) {
	            		resId = R.drawable.menu_icon_download;
	            	} else if (actionId == 500 && itemTitle.indexOf(context.getString(R.string.menu_keyword_call)) != -1) {
	            		resId = R.drawable.menu_icon_call;
	            	} else if (actionId == 500 && itemTitle.indexOf(context.getString(R.string.menu_keyword_map)) != -1) {
	            		resId = R.drawable.menu_icon_map;
	            	} else if (itemTitle.indexOf(context.getString(R.string.menu_keyword_setting)) == -1
	            			&& itemTitle.indexOf(context.getString(R.string.menu_keyword_option)) == -1) {
	            		// Reached only when the title has neither the setting nor the option
	            		// keyword; such titles get the settings icon in the else branch.
	            		if (itemTitle.indexOf(context.getString(R.string.menu_keyword_login)) != -1) {
	            			resId = R.drawable.menu_icon_login;
	            		} else if (itemTitle.indexOf(context.getString(R.string.menu_keyword_register)) != -1) {
	            			resId = R.drawable.menu_icon_register;
	            		} else if (itemTitle.indexOf(context.getString(R.string.menu_keyword_message)) != -1) {
	            			resId = R.drawable.menu_icon_message;
	            		} else if (actionId == 500) {
	            			resId = R.drawable.menu_icon_other_action;
	            		} else {
	            			// Other action ids with no matching keyword keep 0 and fall through to
	            			// iconUrl.
	            			resId = 0;
	            		}
	            	} else {
	            		resId = R.drawable.menu_icon_settings;
	            	}
	            } catch (Exception e) {
	            }
	            
	            // An exception in the lookups above leaves resId at 0, since each branch assigns
	            // only after its checks pass.
	            if (resId!=0) {
	              viewHolder.icon.setBackgroundResource(resId);
	            } else if (!item.iconUrl.equals("")) {
	              // Rewrites the size segment, e.g. ".../32x32/a.png" becomes ".../64x64/a.png",
	              // and stores it back on the item, so later binds find nothing left to replace.
	              item.iconUrl = item.iconUrl.replace("32x32", "64x64");
	              // Requested at 128 by 128 with no placeholder image.
	              BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, viewHolder.icon, null, 128, 128, null, 0);
	            }
	            // An empty title leaves whatever label text the recycled row already shows.
	            if(!item.title.equals(""))
	              viewHolder.label.setText(item.title);
	            convertView.setOnClickListener(new ItemClickListener(this, item));
	    		break;
			}
				
	}
	return convertView;
}

/**
 * Package-visible so the row click listeners can reach the activity and the menu bar.
 */
Activity activity;
String title;
final BaseMenuBar menuBar;
private LayoutInflater inflater;
private ArrayList items;
}
