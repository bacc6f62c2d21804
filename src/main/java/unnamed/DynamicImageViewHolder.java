/*
 * Holds the views of one image dynamic row: an avatar, a LayoutImageView, one image, the image and
 * footer layouts, and text views for title, name, time and content. The constructor stores
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.LayoutImageView;
import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopFriendDynamicView;

public final class DynamicImageViewHolder
{
    RoundImageView avatarView;
    TextView contentView;
    LinearLayout footerLayout;
    LinearLayout imageLayout;
    ImageView imageView;
    LayoutImageView layoutImageView;
    TextView nameView;
    TextView timeView;
    TextView titleView;
    
    DynamicImageViewHolder(final WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
