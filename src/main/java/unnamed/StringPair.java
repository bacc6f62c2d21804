package unnamed;

import cn.ralrotra.client795790.view.ActionView;

public final class StringPair
{

	/**
	 * The ActionView argument is not stored.
	 */
	public StringPair(ActionView actionView, String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String name;
	public String value;
}
