package unnamed;

import cn.ralrotra.client795790.view.ActionView;

/**
 * A form value that ActionView sends with an action: the row's name and what it holds.
 */
public final class StringPair extends ActionParam
{

	/**
	 * The ActionView argument is not stored.
	 */
	public StringPair(ActionView actionView, String name, String value)
	{
		super(name, value);
	}
}
