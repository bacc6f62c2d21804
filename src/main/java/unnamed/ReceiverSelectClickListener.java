package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Returns the tapped address to the caller. It puts the receiver under "ReceiverInfo", sets result
 * 10002 and finishes the activity.
 */
final class ReceiverSelectClickListener
    implements android.view.View.OnClickListener
{

    ReceiverSelectClickListener(ReceiverAddressAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getReceiverList(adapter.addressView).receivers.get(position));
        // The result must be set before finish, or the caller does not receive it.
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }

    private ReceiverAddressAdapter adapter;
    private int position;
}
