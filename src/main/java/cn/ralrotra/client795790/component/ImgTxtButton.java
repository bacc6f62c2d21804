package cn.ralrotra.client795790.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.R;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an image over a label (the TextView tagged "mText", from android:src and
 * android:text); the label takes the pressed colour while the button is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {

	public ImgTxtButton(Context context) {
		// With null attrs the styled values are empty, so the button has no image and no label.
		this(context, null);
	}

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);
		// Indices below follow this array: 0 is src, 1 is text.
		TypedArray a = context.obtainStyledAttributes(attrs,
				new int[] { android.R.attr.src, android.R.attr.text });
		ImageView image = new ImageView(context);
		image.setImageDrawable(a.getDrawable(0));
		addView(image);
		TextView text = new TextView(context);
		// The touch and focus listeners find the label by this tag, so it must not change.
		text.setTag("mText");
		text.setText(a.getText(1));
		text.setTextColor(getResources().getColor(R.color.img_txt_button_text));
		addView(text);
		// Recycled only after both values have been read.
		a.recycle();
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
	}
}
