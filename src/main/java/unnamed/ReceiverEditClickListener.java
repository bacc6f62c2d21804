package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * Opens the edit screen for the address at its position. It passes the receiver under
 * "ReceiverInfo" and an ActionItem of type 200004 to BaseActivity for request 60234. The progress
 * dialog is dismissed right after startActivityForResult, which returns without waiting for the
 * other screen.
 */
final class ReceiverEditClickListener
    implements android.view.View.OnClickListener
{

    ReceiverEditClickListener(ReceiverAddressAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        Intent addIntent = new Intent(adapter.activity, BaseActivity.class);
        // The cast requires receiver entries to be Serializable; otherwise it throws
        // ClassCastException.
        addIntent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getReceiverList(adapter.addressView).receivers.get(position));
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200004;
        addIntent.putExtra("ActionItem", actionItem);
        adapter.activity.startActivityForResult(addIntent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }

    private ReceiverAddressAdapter adapter;
    private int position;
}
