/*
 * Groups four text views, three image views and one LayoutImageView as package-visible fields. The
 * constructor takes a ParentContainer but stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.component.LayoutImageView;

final class LayoutImageHolder {

    TextView text1;
    ImageView image1;
    ImageView image2;
    TextView text2;
    TextView text3;
    ImageView image3;
    TextView text4;
    LayoutImageView multiImage;

    LayoutImageHolder(ParentContainer parentcontainer) {
    }
}
