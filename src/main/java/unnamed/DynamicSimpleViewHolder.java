/*
 * Holds the views of one simple dynamic row: an avatar, one image, the image and footer layouts,
 * and text views for title, name, time, content and a count. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopFriendDynamicView;

public final class DynamicSimpleViewHolder
{
    RoundImageView avatarView;
    TextView contentView;
    TextView countView;
    LinearLayout footerLayout;
    LinearLayout imageLayout;
    ImageView imageView;
    TextView nameView;
    TextView timeView;
    TextView titleView;
    
    DynamicSimpleViewHolder(final WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
