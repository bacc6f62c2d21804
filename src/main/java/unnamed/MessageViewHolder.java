/*
 * Holds the avatar, badge, content, time and title views of one message row. MessageListAdapter
 * fills it when it inflates a row and stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.view.WeShopMessageLastListView;

public final class MessageViewHolder
{
    ImageView avatarView;
    TextView badgeView;
    TextView contentView;
    TextView timeView;
    TextView titleView;
    
    MessageViewHolder(final WeShopMessageLastListView weShopMessageLastListView) {
    }
}
