package cn.ralrotra.client795790;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Registration; it closes with RESULT_OK once the new account is signed in.
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the base layout so the form is the only content.
		mainLayout.removeAllViews();
		mainLayout.addView(new RegFormView(this, this));
	}
}
