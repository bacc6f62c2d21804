package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

/**
 * Uploads one picked photo of the evaluation; once the server has it, the photo is marked done
 * and its ids join the ones the evaluation sends.
 */
public final class ImageUploadTask extends AsyncTask<Void, Void, PicList> {

	private final WeShopEvaluationView view;

	private final int index;

	public ImageUploadTask(WeShopEvaluationView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	protected PicList doInBackground(Void... none) {
		try {
			// Runs off the UI thread. Any failure becomes null, which onPostExecute ignores.
			return AppUtil.uploadPic(WeShopEvaluationView.getActivity(view),
					WeShopEvaluationView.getPicAdapter(view).getPic(index));
		} catch (Exception e) {
			AppUtil.log("ImageUploadTask", "upload failed: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(PicList result) {
		// A failed or empty reply leaves the photo unmarked and out of the uploaded list.
		if (result == null || !result.status.success || result.pics.isEmpty())
			return;
		// 100 marks the photo done; the adapter refresh below then redraws it.
		WeShopEvaluationView.getPicAdapter(view).getPic(index).uploadProgress = 100;
		WeShopEvaluationView.getUploadedPics(view).add(result);
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}
}
