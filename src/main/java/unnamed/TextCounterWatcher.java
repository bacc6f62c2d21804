/*
 * After each edit, updates the counter text with how many of 140 characters remain, putting the
 * number in place of "#" in a string resource.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

public final class TextCounterWatcher implements TextWatcher {

    private WeShopEvaluationView view;

    public TextCounterWatcher(WeShopEvaluationView weshopevaluationview) {

        view = weshopevaluationview;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {

        // The value is not clamped: 25 characters give 115, and 150 characters give -10.
        int i = 140 - editable.length();
        WeShopEvaluationView.getCounterText(view).setText(WeShopEvaluationView.getActivity(view).getString(R.string.evaluation_chars_left).replace("#", String.valueOf(i)));
    }
}
