/*
 * A click calls the message component's send callback and then hides the soft keyboard for its
 * input view. With no callback set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.component.MySendMessage;

public final class SendButtonClickListener
  implements View.OnClickListener
{
  private MySendMessage message;

  public SendButtonClickListener(MySendMessage paramMySendMessage)
  {
    this.message = paramMySendMessage;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (MySendMessage.getListener(this.message) != null)
    {
      MySendMessage.getListener(this.message).onSend();
      MySendMessage.getInputMethodManager(this.message).hideSoftInputFromWindow(MySendMessage.getInputView(this.message).getWindowToken(), 0);
    }
  }
}
