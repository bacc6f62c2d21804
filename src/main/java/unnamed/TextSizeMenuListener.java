/*
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes, with the
 * current size preselected from the "htmlshow" preferences. TextSizeChoiceListener handles the
 * choice, and the dialog is stored on the content view's dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.ralrotra.client795790.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;

	public TextSizeMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		android.content.SharedPreferences prefs = this.contentView.context.getSharedPreferences("htmlshow", 0);
		// The stored value is an Android text appearance style id, Small by default. Any value
		// other than Small or Medium preselects Large, at index 2.
		int txtSize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		int selected;

		if(txtSize == android.R.style.TextAppearance_Small) {
			selected = 0;
		} else if(txtSize == android.R.style.TextAppearance_Medium) {
			selected = 1;
		} else {
			selected = 2;
		}


		this.contentView.dialog = (new AlertDialog.Builder(this.contentView.context)).setIcon(R.drawable.dialog_icon).setTitle(R.string.text_size_title).setSingleChoiceItems(new CharSequence[]{this.contentView.context.getString(R.string.text_size_small), this.contentView.context.getString(R.string.text_size_medium), this.contentView.context.getString(R.string.text_size_large)}, selected, new TextSizeChoiceListener(this)).show();
		return false;

	}
}
