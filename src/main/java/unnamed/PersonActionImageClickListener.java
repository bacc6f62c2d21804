/*
 * Click listener for a quoted item's image. It opens ImageViewDialogActivity from the adapter's
 * activity, passing the quote's image value as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client795790.ImageViewDialogActivity;

final class PersonActionImageClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private QuotedItem item;

	PersonActionImageClickListener(PersonListAdapter adapter, QuotedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.image);
		this.adapter.activity.startActivity(intent);
	}
}
