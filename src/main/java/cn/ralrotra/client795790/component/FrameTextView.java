package cn.ralrotra.client795790.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.PageAnimations;

/**
 * The text of a framed text tile.
 */
public class FrameTextView extends TextView {

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Frames the text: state 1 (selected) in a thick frame of the highlight colour, 2 in a thin
	 * frame of the text colour; frameStyle is the frame's corner radius in pixels.
	 */
	public void applyFrame(PageAnimations config, int state, int frameStyle) {
		GradientDrawable frame = new GradientDrawable();
		frame.setCornerRadius(frameStyle);
		// Any state other than 1, including 2, gets the thin frame in the text colour.
		frame.setStroke(state == 1 ? 3 : 1, state == 1 ? config.highlightColor : config.textColor);
		// Each call replaces the background with a new frame.
		setBackgroundDrawable(frame);
	}
}
