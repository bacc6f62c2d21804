package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

/**
 * Backs a list of receiver addresses. Each call reads the current list from
 * WeShopReceiverAddressMgtView.getReceiverList, so the count and items follow that list without
 * holding a copy. getView inflates receiver_item once per row and caches its five text views in a
 * ReceiverViewHolder. It then binds the default badge, name and address, and new select and edit
 * listeners for the position. Those listeners reach the view and activity through this adapter's
 * fields.
 */
public final class ReceiverAddressAdapter extends BaseAdapter
{

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressView, BaseActivity activity)
	{
		this.addressView = addressView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	public final int getCount()
	{
		return WeShopReceiverAddressMgtView.getReceiverList(addressView).receivers.size();
	}

	public final Object getItem(int position)
	{
		return WeShopReceiverAddressMgtView.getReceiverList(addressView).receivers.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ReceiverViewHolder viewHolder;
		// Only null is checked, so any recycled view passed in must carry a ReceiverViewHolder
		// tag.
		if(convertView == null)
		{
			convertView = inflater.inflate(cn.ralrotra.client795790.R.layout.receiver_item, null);
			viewHolder = new ReceiverViewHolder(addressView);
			viewHolder.selectView = (TextView)convertView.findViewById(cn.ralrotra.client795790.R.id.recv_item_select);
			viewHolder.editView = (TextView)convertView.findViewById(cn.ralrotra.client795790.R.id.recv_item_edit);
			viewHolder.contactView = (TextView)convertView.findViewById(cn.ralrotra.client795790.R.id.recv_item_contact);
			viewHolder.addressView = (TextView)convertView.findViewById(cn.ralrotra.client795790.R.id.recv_item_address);
			viewHolder.defaultView = (TextView)convertView.findViewById(cn.ralrotra.client795790.R.id.recv_item_default);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ReceiverViewHolder)convertView.getTag();
		}
		ReceiverAddress recv = (ReceiverAddress)WeShopReceiverAddressMgtView.getReceiverList(addressView).receivers.get(position);
		// Visibility is set in both branches because a recycled row may still show the badge of
		// another address.
		if(recv.isDefault)
		{
			viewHolder.defaultView.setVisibility(View.VISIBLE);
		} else
		{
			viewHolder.defaultView.setVisibility(View.GONE);
		}
		viewHolder.contactView.setText(recv.receiverName);
		viewHolder.addressView.setText(recv.fullAddress);
		// New listeners are set on every bind because the row's position can change when it is
		// recycled.
		viewHolder.selectView.setOnClickListener(new ReceiverSelectClickListener(this, position));
		viewHolder.editView.setOnClickListener(new ReceiverEditClickListener(this, position));
		
		return convertView;
	}

	/**
	 * Package-visible so the select and edit listeners can reach the progress dialog and the
	 * receiver list.
	 */
	final WeShopReceiverAddressMgtView addressView;
	private LayoutInflater inflater;
	BaseActivity activity;
}
