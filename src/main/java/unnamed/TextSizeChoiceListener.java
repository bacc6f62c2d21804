package unnamed;

import android.content.DialogInterface;

/**
 * Saves the chosen text size (small, medium, large) as its text appearance style under "txtSize",
 * closes the choice and builds the content again from page 1.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * The index is the dialog's choice: 0 small, 1 medium, 2 large.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };

	private TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// commit finishes before the reload thread starts below.
		owner.contentView.context.getSharedPreferences("htmlshow", 0).edit()
				.putInt("txtSize", SIZES[which]).commit();
		owner.contentView.dialog.dismiss();
		// The page is reset before the reload starts, so the content is built again from its first
		// page.
		owner.contentView.CurrentPage = 1;
		new Thread(owner.contentView.loadContent).start();
	}
}
