/*
 * Handles taps on category groups in the shop home panel. A group with no children acts as a leaf
 * category: it clears the search text, hides the panel, stores the group id as the category,
 * clears the tag and runs a search with empty tag and keywords. Every tap then updates the group's
 * arrow icon.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.ralrotra.client795790.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private ArrayList list;
	private CategoryPanelView panel;

	CategoryGroupClickListener(CategoryPanelView panel, ArrayList list) {
		this.panel = panel;
		this.list = list;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		CategoryGroup group = (CategoryGroup)list.get(groupPosition);
		if (group.children.size() == 0) {
			WeShopShopHomeView.getSearchEditText(panel.owner).setText("");
			panel.hide();
			WeShopShopHomeView.setCategoryId(panel.owner, group.id);
			WeShopShopHomeView.setTag(panel.owner, "");
			panel.owner.search(WeShopShopHomeView.getCategoryId(panel.owner), "", "");
		} 
		
		// Returning false lets ExpandableListView toggle the group after this method, so an
		// expanded group gets the collapse icon it is about to need.
		if(panel.listView.isGroupExpanded(groupPosition)){
			((ImageView)v.findViewById(R.id.show_expand)).setImageResource(R.drawable.drop_collapse_16);
		}else{
			((ImageView)v.findViewById(R.id.show_expand)).setImageResource(R.drawable.drop_expand_16);
		}
		
		return false;
	}
}
