/*
 * Holds the views of one text dynamic row: an avatar, three image slots, the image and footer
 * layouts, and text views for name, title, content and time. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopFriendDynamicView;

public final class DynamicTextViewHolder
{
    RoundImageView avatarView;
    LinearLayout footerLayout;
    TextView nameView;
    TextView titleView;
    LinearLayout imageLayout;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    TextView contentView;
    TextView timeView;
    
    DynamicTextViewHolder(final WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
