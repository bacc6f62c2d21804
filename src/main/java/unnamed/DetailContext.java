package unnamed;

import cn.ralrotra.client795790.BaseActivity;

/**
 * The screen a row of the friends' feed runs its links from.
 */
public final class DetailContext {

	/**
	 * Links run from whichever activity this holds when they run.
	 */
	public BaseActivity activity;

	public DetailContext(BaseActivity activity) {
		this.activity = activity;
	}
}
