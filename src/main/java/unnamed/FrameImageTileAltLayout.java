/*
 * Inflates the frame image module layout into this container and keeps its FrameImageView in a
 * public field so callers can load an image into it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.component.FrameImageView;
import cn.ralrotra.client795790.component.ModulePageLayout;

public final class FrameImageTileAltLayout extends LinearLayout
{
    public FrameImageView imageView;

    public FrameImageTileAltLayout(ModulePageLayout layout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_frame_image, this);
        imageView = (FrameImageView)findViewById(R.id.module_frame_image_view);
    }
}
