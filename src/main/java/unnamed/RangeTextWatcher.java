package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client795790.component.MyRange;

public final class RangeTextWatcher
  implements TextWatcher
{
  private MyRange range;

  public RangeTextWatcher(MyRange range)
  {
    this.range = range;
  }

  @Override
  public final void afterTextChanged(Editable text)
  {
    try
    {
      // Input that is not an integer is ignored silently, leaving the listener's last value.
      if (MyRange.getListener(this.range) != null)
        MyRange.getListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
      return;
    }
    catch (NumberFormatException e)
    {
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Capped at 5 characters; calling setText here re-enters this watcher with the shortened text.
    if (text.length() > 5)
      MyRange.getEditText(this.range).setText(text.subSequence(0, 5));
    // Values above the maximum are replaced by the maximum. Longer text was checked when setText
    // re-entered with it shortened, and text that is not digits is left to afterTextChanged.
    if ((text.length() <= 5) && text.toString().matches("[0-9]+") && (Integer.parseInt(text.toString()) > MyRange.getMax(this.range)))
      MyRange.getEditText(this.range).setText("" + MyRange.getMax(this.range));
    // Keeps the cursor at the end after any text replacement.
    MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
  }
}
