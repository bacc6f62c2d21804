/*
 * Keeps an EditLayout's counter in step with its input and caps the input at 140 characters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.ActionView;

public final class LengthLimitTextWatcher
	implements TextWatcher
{

  public LengthLimitTextWatcher(ActionView actionView, EditLayout editLayout)
  {
	this.actionView = actionView;
    layout = editLayout;
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // The counter shows the current length followed by the characters string.
    layout.counterView.setText(layout.inputField.getText().length() + actionView.getResources().getString(R.string.characters));
    // 最多140个字符，超出部分截掉
    if (layout.inputField.getText().length() > 140)
    {
      // Example: pasting text that reaches 150 characters keeps only the first 140.
      layout.inputField.setText(layout.inputField.getText().subSequence(0, 140));
      layout.counterView.setTextColor(0xFFFF0000);
    } else {
      layout.counterView.setTextColor(actionView.getResources().getColor(R.color.h_gray));
    }
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public final void afterTextChanged(Editable s)
  {
    if (layout.inputField.getText().length() > 140)
    {
      layout.inputField.getText().subSequence(0, 140);
    }
  }
  
  private ActionView actionView;
  private EditLayout layout;
}
