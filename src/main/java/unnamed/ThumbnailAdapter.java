/*
 * Shows friend photos as small square thumbnails. Tapping a thumbnail performs an hpUid action
 * through a ThumbnailClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client795790.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {

    /**
     * Package-visible so ThumbnailClickListener can reach the activity through this adapter.
     */
    final WeShopDetailPageView view;
    private ArrayList photos;

    public ThumbnailAdapter(WeShopDetailPageView weshopdetailpageview, ArrayList arraylist) {

        view = weshopdetailpageview;
        photos = arraylist;
    }

    @Override
    public final int getCount() {

        return photos.size();
    }

    @Override
    public final Object getItem(int i) {

        return photos.get(i);
    }

    @Override
    public final long getItemId(int i) {

        return i;
    }

    @Override
    public final View getView(int i, View view1, ViewGroup viewgroup) {

        FriendPhoto friendphoto = (FriendPhoto) photos.get(i);
        // A new ImageView is built on every call, so recycled views are not reused. For a null
        // entry, the passed-in view, which may be null, is returned as it is.
        if (friendphoto != null) {
            ImageView view2 = new ImageView(WeShopDetailPageView.getActivity(view));
            // The cell is one eighth of the screen width, 135 on a 1080-pixel screen. The size
            // requested from the loader is instead an eighth of the grid's current width.
            view2.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(view).screenWidth / 8, WeShopDetailPageView.getActivity(view).screenWidth / 8));
            WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view), friendphoto.imageUrl, view2, WeShopDetailPageView.getThumbnailGrid(view).getWidth() / 8, WeShopDetailPageView.getThumbnailGrid(view).getWidth() / 8, null, 0);
            view2.setOnClickListener(new ThumbnailClickListener(this, friendphoto));
            view1 = view2;
        }
        return view1;
    }
}
