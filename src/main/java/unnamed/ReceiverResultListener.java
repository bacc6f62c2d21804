package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.view.WeShopOrderSubmitView;

/**
 * 选择地址后的结果处理器
 * 
 * 
 */
public final class ReceiverResultListener implements ActivityResultCallback {
	final WeShopOrderSubmitView view;

	public ReceiverResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Result codes 10002 and 10003 both carry ReceiverInfo; a null extra is ignored.
		if (requestCode == 60234
				&& (resultCode == 10002 || resultCode == 10003)) {
			final ReceiverAddress item = (ReceiverAddress) data
					.getSerializableExtra("ReceiverInfo");
			if (item != null) {
				// Shows the three address lines and hides w.
				WeShopOrderSubmitView.s(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.t(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.u(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.v(this.view).setVisibility(
						View.VISIBLE);
				WeShopOrderSubmitView.w(this.view).setVisibility(
						View.GONE);
				WeShopOrderSubmitView.t(this.view).setText(
						item.fullAddress);
				WeShopOrderSubmitView.u(this.view).setText(
						item.mobileNumber);
				WeShopOrderSubmitView.v(this.view).setText(
						item.receiverName);
				WeShopOrderSubmitView.a(this.view,
						(long) item.id);
				// The price is requested again only when item.city differs from x, so reselecting the
				// same value makes no request.
				if (WeShopOrderSubmitView.x(this.view) != item.city) {
					WeShopOrderSubmitView.b(this.view,
							item.city);
					new Thread(new PriceTask(this)).start();
				}
			}
		}
	}
}
