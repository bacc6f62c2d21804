/*
 * Inflates the frame image module layout into this container and keeps its FrameImageView public
 * so callers can fill it with an image.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.FrameImageView;
import cn.ralrotra.client795790.component.ModulePageLayout;

public final class FrameImageTileLayout extends LinearLayout
{
    public FrameImageView imageView;

    public FrameImageTileLayout(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_frame_image, this);
        imageView = (FrameImageView)findViewById(R.id.module_frame_image_view);
    }
}
