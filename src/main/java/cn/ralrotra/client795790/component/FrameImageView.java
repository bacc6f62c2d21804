package cn.ralrotra.client795790.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DensityUtil;

/**
 * The picture of a framed image tile, in a thin grey frame; its height follows the picture.
 */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 2 dp on every side. The grey background shows through the padding as the frame.
		int frame = DensityUtil.dipToPx(context, 2);
		setPadding(frame, frame, frame, frame);
		setBackgroundColor(0xffdddddd);
		// With FIT_XY, the adjusted bounds make the height follow the picture's aspect ratio.
		setAdjustViewBounds(true);
		setScaleType(ScaleType.FIT_XY);
	}
}
