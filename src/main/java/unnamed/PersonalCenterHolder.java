/*
 * Holds the widgets of one personal-center item so they are looked up once and reused. The
 * constructor sets none of them, so each field stays null until a caller assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * 【服务】显示组件
 * 
 * 
 */
public final class PersonalCenterHolder {
	RoundImageView avatarView;
	TextView nameView;
	TextView levelView;
	TextView pointsView;
	TextView balanceView;
	LinearLayout infoContainer;
	LinearLayout actionContainer;
	ImageView iconView;
	View divider;

	PersonalCenterHolder(WeShopPersonalCenterView owner) {
		super();
	}
}
