/*
 * Inflates the map card layout, registers its image, text and container views with MapCardActivity
 * through static setters and then calls startLoading, so loading code finds the views already
 * registered.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.MapCardActivity;
import cn.ralrotra.client795790.R;

public final class MapCardView extends LinearLayout {
    public MapCardView(MapCardActivity activity, Context context) {
        super(context);
        // Inflating with this as parent attaches the layout immediately, which is why findViewById
        // works on the following lines.
        inflate(context, R.layout.map_card_layout, this);
        MapCardActivity.setCardImage(activity, (ImageView) findViewById(R.id.card_img));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.card_memo_title));
        MapCardActivity.setCompanyView(activity, (TextView) findViewById(R.id.card_company));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.card_address));
        MapCardActivity.setTelView(activity, (TextView) findViewById(R.id.card_tel));
        MapCardActivity.setCardLayout( activity,
            	(RelativeLayout) findViewById(R.id.rl_card));
        MapCardActivity.startLoading(activity);
    }
}
