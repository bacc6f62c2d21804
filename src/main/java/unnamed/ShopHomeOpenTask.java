/*
 * AsyncTask that loads a shop home page and then opens or embeds it. The constructor shows a
 * loading dialog right away. The background step builds the URL from the item's action parameter
 * plus common parameters and stores the parsed response in the result field. onPostExecute then
 * starts BaseActivity with extras, embeds a new shop home view in the container, or shows an error
 * message, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutRelative;
import cn.ralrotra.client795790.view.WeShopShopHomeView;

public final class ShopHomeOpenTask extends AsyncTask {

    public ShopHomeOpenTask(Context context, ActionItem item, int mode, InnerItem innerItem,
                            LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = params;
        // The dialog appears as soon as the task is constructed, before execute is called.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final void onPostExecute(Object data) {
        // The argument is only passed on; the decisions below use the result field set by
        // fetchShopHome.
        if (result != null) {
            if (result.status.success) {
                // Mode 0 starts the activity, mode 1 starts it for a result with request code
                // 60234, and a negative mode embeds the view in the container instead.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the opened activity is flagged not to remain in the
                    // back stack.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // negative mode: embed the shop home view into the given container
                    WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
                    shopHomeView.setLayoutParams(layoutParams);
                    shopHomeView.bind((BaseActivity)context, item, result);
                    container.addView(shopHomeView);
                }
            } else {
                // A parsed response with an unsuccessful status shows the server's message.
                ActionHandler.showMessage((Activity) context, result.status.message, result.status);
            }
        } else {
            // A null result means the request or parsing threw, so a generic load-failed message
            // is shown.
            ActionHandler.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        dialog.dismiss();
        super.onPostExecute(data);
    }

    private ShopHomeData result;
    private Context      context;
    private ActionItem   item;
    private int          mode;
    private InnerItem    innerItem;
    private LayoutRelative container;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    private Intent       intent;
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object params[]) {
        return fetchShopHome();
    }

    private ShopHomeData fetchShopHome() {
        try {
            String url = AppConfig.getBaseUrl(context, "") + "/weshop/shop/wsindex." + AppConfig.pageExtension + "?" + item.actionParam
                    + AppConfig.getCommonParams(context);
            // result is assigned only when request and parsing succeed, so after an exception it
            // stays null.
            result = new ShopHomeData(HttpRequester.request(context, url, 0, true, false));
        } catch (Exception exception) {
            exception.printStackTrace();
            dialog.dismiss();
        }
        return result;
    }
}
