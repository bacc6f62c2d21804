/*
 * Holds the views of one full dynamic row: an avatar, five image slots and their layout, and text
 * views for title, name, time, content, likes, comments and shares. The constructor stores
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopFriendDynamicView;

public final class DynamicFullViewHolder
{
    RoundImageView avatarView;
    TextView commentView;
    TextView contentView;
    LinearLayout imageLayout;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    TextView likeView;
    TextView nameView;
    TextView shareView;
    TextView timeView;
    TextView titleView;
    
    DynamicFullViewHolder(final WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
