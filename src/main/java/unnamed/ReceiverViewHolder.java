package unnamed;

import android.widget.TextView;

import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

/**
 * Caches the five text views of one receiver_item row so getView does not look them up again on
 * each bind; the constructor argument is not stored.
 */
public final class ReceiverViewHolder
{

	ReceiverViewHolder(WeShopReceiverAddressMgtView addressView)
	{
	}

	TextView selectView;
	TextView editView;
	TextView contactView;
	TextView addressView;
	TextView defaultView;
}
