/*
 * Builds the full-screen ad panel on the main thread. It installs the root view as content, then
 * creates a centred vertical layout that fills the screen in the configured background colour. For
 * layout types 0 and 1 it adds an image view and starts the icon load task. That task later
 * releases the startup latch, and a skip touch or an icon click releases the ad latch.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.PhoneGap;

final class AdLayoutRunnable implements Runnable {
	final PhoneGapStartupRunnable parent;
	
	AdLayoutRunnable(PhoneGapStartupRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		// 初始化
		this.parent.phoneGap.setContentView(
			PhoneGap.getRootView(this.parent.phoneGap)
		);
		PhoneGap.setAdRootView(
			this.parent.phoneGap,
			new LinearLayout(this.parent.phoneGap)
		);
		PhoneGap.getAdRootView(this.parent.phoneGap).setLayoutParams(
			new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT
			)
		);
		PhoneGap.getAdRootView(this.parent.phoneGap).setGravity(Gravity.CENTER);
		PhoneGap.getAdRootView(this.parent.phoneGap).setOrientation(
			LinearLayout.VERTICAL
		);
		PhoneGap.getAdRootView(this.parent.phoneGap).setBackgroundColor(
			this.parent.phoneGap.adConfig.backgroundColor
		);
		// 如有必要，允许触摸跳过
		if (this.parent.phoneGap.adConfig.skippable) {
			PhoneGap.getAdRootView(this.parent.phoneGap).setOnTouchListener(
				new AdSkipTouchListener(this)
			);
		}
		// 加载可选组件
		switch (this.parent.phoneGap.adConfig.layoutType) {
		// Both types build the same image panel. Only type 0 later gets a click listener on the
		// icon, in PhoneGapIconLoadTask.
		case 0:
		case 1:
			// 添加图标
			PhoneGap.setAdImageView(
				this.parent.phoneGap,
				new ImageView(this.parent.phoneGap)
			);
			PhoneGap.getAdImageView(this.parent.phoneGap).setLayoutParams(
				new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
			);
			// The panel is attached to the root view only in this branch, after the image view has
			// been put inside it.
			PhoneGap.getAdRootView(
				this.parent.phoneGap
			).addView(
				PhoneGap.getAdImageView(this.parent.phoneGap)
			);
			// 添加跳过按钮
			PhoneGap.getRootView(this.parent.phoneGap).addView(
				PhoneGap.getAdRootView(this.parent.phoneGap)
			);
			// 加载图标
			(
				new PhoneGapIconLoadTask(
					this.parent.phoneGap,
					this.parent.phoneGap,
					PhoneGap.getAdImageView(this.parent.phoneGap),
					this.parent.phoneGap.adConfig.items
				)
			).execute(new String[]{this.parent.phoneGap.adConfig.imageUrl});
			
			break;
		}
	}
}
