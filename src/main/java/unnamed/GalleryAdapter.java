/*
 * Adapter that shows a gallery view's images as fixed-size ImageViews, loading each one through
 * the activity's image loader and making it clickable to open that item. Positions double as item
 * ids.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter  
extends BaseAdapter
{

public GalleryAdapter(CListGalleryView cListGalleryView, BaseActivity baseActivity)
{
    super();
    view = cListGalleryView;
    items = CListGalleryView.getImages(cListGalleryView);
    activity = baseActivity;
}

public final int getCount()
{
    return items.size();
}

public final Object getItem(int position)
{
    return items.get(position);
}

public final long getItemId(int position)
{
    return position;
}

public final View getView(int position, View convertView, ViewGroup viewgroup)
{
    ImageView imageview = null;
    // A new ImageView is built only when there is nothing to recycle; if that position's item is
    // null, null is returned.
    if(convertView == null)
    {
        GridItem gridItem = (GridItem)items.get(position);
        if(gridItem == null)
            return imageview;
        imageview = new ImageView(activity);
        // Sized to the gallery's item width and height; CENTER shows the image at its own size,
        // centered, without scaling.
        imageview.setLayoutParams(new android.widget.Gallery.LayoutParams(CListGalleryView.getItemWidth(view), CListGalleryView.getItemHeight(view)));
        imageview.setAdjustViewBounds(false);
        imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER);
    } else
    {
        imageview = (ImageView)convertView;
    }
    GridItem item = (GridItem)items.get(position);
    // The URL is built for the item's imageId at the view's width and height, and the same size is
    // passed to the loader.
    activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity, item.imageId, CListGalleryView.getItemWidth(view), CListGalleryView.getItemHeight(view)), imageview, activity.defaultImage, CListGalleryView.getItemWidth(view), CListGalleryView.getItemHeight(view), null, 0);
    imageview.setClickable(true);
    // A new listener is attached on every bind, so a recycled view opens the item now at its
    // position.
    imageview.setOnClickListener(new GalleryClickListener(this, item));
    return imageview;
}

private BaseActivity activity;
ArrayList items;
final CListGalleryView view;
}
