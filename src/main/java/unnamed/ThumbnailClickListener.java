/*
 * On tap, performs an ActionItem of type 200009 with "&hpUid=" plus the photo's hpUid, using the
 * activity reached through the adapter's view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.WeShopDetailPageView;

final class ThumbnailClickListener implements android.view.View.OnClickListener {

    private ThumbnailAdapter adapter;

    private FriendPhoto photo;

    ThumbnailClickListener(ThumbnailAdapter thumbnailadapter, FriendPhoto friendphoto) {

        adapter = thumbnailadapter;
        photo = friendphoto;
    }

    @Override
    public final void onClick(View view) {

        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200009;
        actionitem.actionParam = "&hpUid=" + photo.hpUid;
        ActionHandler.performAction(WeShopDetailPageView.getActivity(adapter.view), actionitem, null);
    }
}
