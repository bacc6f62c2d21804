package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

/**
 * 【服务】内部类，点击事件处理器
 * 
 * 
 */
final class PersonalCenterItemClickListener implements View.OnClickListener {
	private PersonalCenterAdapter owner;
	private DetailItem item;

	PersonalCenterItemClickListener(PersonalCenterAdapter owner, DetailItem item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	/**
	 * Runs the action stored on the clicked item, then has the owner view reload when it comes back.
	 */
	@Override
	public final void onClick(View v) {
		ActionHandler.performAction(this.owner.activity, this.item.link.action, null);
		WeShopPersonalCenterView.setRefreshOnReturn(this.owner.view, true);
	}
}
