/*
 * Wires up the address management screen when run. The add button gets an AddAddressClickListener
 * that reaches the view through this object, and the receiver list gets a new
 * ReceiverAddressAdapter built from the view and its activity.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopReceiverAddressMgtView;

public final class AddressMgtInitializer implements Runnable {
	/**
	 * Package-visible so AddAddressClickListener can reach the screen through its owner.
	 */
	final WeShopReceiverAddressMgtView view;

	public AddressMgtInitializer(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener( new AddAddressClickListener(this));

		ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(view,WeShopReceiverAddressMgtView.getActivity(view));
		WeShopReceiverAddressMgtView.getReceiverListView(view).setAdapter(adapter);
	}
}
