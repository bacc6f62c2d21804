/*
 * Holds one option row's title and the action id that OptionListAdapter uses to choose the row's
 * click listener.
 */
package unnamed;

import cn.ralrotra.client795790.OptionListActivity;

public final class OptionItem {
	String title = "";
	int actionId = 0;
    public OptionItem(OptionListActivity activity,
    		String title, int actionId) {
        this.title = title;
        this.actionId = actionId;
    }
}
