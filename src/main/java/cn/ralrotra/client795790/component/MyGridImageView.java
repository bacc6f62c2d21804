package cn.ralrotra.client795790.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * An image cell of a grid; one made to show presses is darkened while it is pressed.
 */
public class MyGridImageView extends ImageView {

	private boolean showPress;

	public MyGridImageView(Context context, boolean showPress) {
		super(context);
		this.showPress = showPress;
	}

	@Override
	protected void drawableStateChanged() {
		// super first, so isPressed reflects the new state.
		super.drawableStateChanged();
		// 80 of 255 alpha black. SRC_ATOP darkens only the picture's own pixels.
		if (showPress && isPressed())
			setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		else
			clearColorFilter();
	}
}
