/*
 * Sends the evaluation text and picture IDs off the UI thread. It goes either through
 * AppUtil.submitEvaluation or by requesting a built URL and parsing the JSON reply into ListData.
 * Every outcome, including any exception, is posted to the view's UI handler as a runnable that
 * shows a dialog or finishes the activity.
 */
package unnamed;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask implements Runnable {

    /**
     * Package-visible because the posted runnables reach the view through owner.owner.view.
     */
    final SubmitClickListener owner;
    private String picIds;

    SubmitTask(SubmitClickListener owner, String picIds) {

        this.owner = owner;
        this.picIds = picIds;
    }

    @Override
    public final void run() {

        try {
            String message = WeShopEvaluationView.getMessageEdit(owner.view).getText().toString();
            // An empty message is replaced by the default text only when pictures were attached.
            // With neither text nor pictures, an empty message is sent.
            if (message.equals("") && !picIds.equals(""))
                message = WeShopEvaluationView.getActivity(owner.view).getString(R.string.evaluation_default_text);
            System.out.println("picid = " + picIds);
            if (owner.params.useApi) {
                SubmitResult result = AppUtil.submitEvaluation(WeShopEvaluationView.getActivity(owner.view), 0L, message, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(owner.view));
                if (!result.result.success)
                    WeShopEvaluationView.getUiHandler(owner.view).post(new ShowOrderResultRunnable(this, result));
                else
                    WeShopEvaluationView.getUiHandler(owner.view).post(new FinishSuccessRunnable(this));
            } else {

                BaseActivity activity = WeShopEvaluationView.getActivity(owner.view);
                String orderParams = WeShopEvaluationView.getOrderParams(owner.view);

                // The message and picture IDs are URL-encoded, while orderParams and the common
                // parameters are appended as they are.
                String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + AppConfig.pageExtension + "?" + orderParams + "&msg=" + URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(picIds) + AppConfig.getCommonParams(activity);
                // The response bytes are decoded as UTF-8. A reply that is not valid JSON throws
                // and ends in the catch below.
                ListData listData = ListData.of(new org.json.JSONObject(new String(HttpRequester.request(activity, url, 0, true, false), "UTF-8")));
                if (!listData.success)
                    WeShopEvaluationView.getUiHandler(owner.view).post(new ShowServerErrorRunnable(this, listData));
                else
                    WeShopEvaluationView.getUiHandler(owner.view).post(new FinishRunnable(this));
            }
        } catch (Exception exception) {
            WeShopEvaluationView.getUiHandler(owner.view).post(new ShowExceptionRunnable(this, exception));
        }
    }
}
