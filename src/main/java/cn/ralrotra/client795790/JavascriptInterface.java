package cn.ralrotra.client795790;

/**
 * The object a web-mode page reaches as "zhuievent" (HtmlModeActivity).
 */
public class JavascriptInterface {

	private HtmlModeActivity activity;

	/**
	 * Keeps the screen whose page reaches this object.
	 */
	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
