/*
 * Background update check for the options screen: builds an update URL carrying the installed
 * version name, requests it and parses the reply into an UpdateResult. A successful status posts
 * UpdateDialogRunnable with a message of current and latest versions plus the download URL; a
 * failed status posts UpdateResultRunnable and any exception posts UpdateErrorRunnable, each
 * through the activity's handler.
 */
package unnamed;

import cn.ralrotra.client795790.OptionListActivity;
import cn.ralrotra.client795790.R;

final class UpdateCheckTask implements Runnable {
	final UpdateClickListener owner;
	UpdateCheckTask( UpdateClickListener owner ) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		try
		{
			OptionListActivity activity = owner.owner.activity;
			// The installed versionName from the package manager goes into the Version query
			// parameter; the shared common parameters are appended after it.
			String updateUrl = new StringBuilder().append(
					AppConfig.getBaseUrl(activity, "")).append("/utility/")
					.append("Update.").append(AppConfig.pageExtension).append("?")
					.append("Version=").append(activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionName)
					.toString();
			updateUrl += AppConfig.getCommonParams(activity);
			UpdateResult info = new UpdateResult(HttpRequester.request(
					activity, updateUrl, 0, true, true));
			if ( info.status.success )
			{
				// Joins the labels with full-width colons and line breaks into a three-line
				// message: the update title, the current version and the latest version.
				String msg = owner.owner.activity.getString(R.string.update_info)
						+ "：" + owner.owner.activity.getString(R.string.update_title)
						+ "\n" + owner.owner.activity.getString(R.string.now_version)
						+ "：" + info.currentVersion + "\n"
						+ owner.owner.activity.getString(R.string.max_version) + "："
						+ info.latestVersion;
				owner.owner.activity.handler.post(new UpdateDialogRunnable(this,
						msg, info.downloadUrl));
			}
			else
			{
				owner.owner.activity.handler.post(new UpdateResultRunnable(this, info));
			}
		}
		catch (Exception e)
		{
			owner.owner.activity.handler.post(new UpdateErrorRunnable(
					this, e));
		}
	}
}
