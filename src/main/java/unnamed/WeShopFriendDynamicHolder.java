/*
 * Groups the views of one entry: a round avatar, a thumbnail image, an action layout and five text
 * views for comment, like, content, name and time. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopFriendDynamicView;

public final class WeShopFriendDynamicHolder {

    RoundImageView avatar;
    ImageView thumbImage;
    LinearLayout actionLayout;
    TextView commentText;
    TextView likeText;
    TextView contentText;
    TextView nameText;
    TextView timeText;

    WeShopFriendDynamicHolder(WeShopFriendDynamicView weshopfrienddynamicview) {
    }
}
