/*
 * Supplies full-width image pages for the detail view from a list of image URL strings. It reuses
 * inflated pages and loads each image through the activity's image loader at a size derived from
 * the screen width.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client795790.view.WeShopDetailPageView;

import java.util.List;

public final class DetailPageAdapter extends BaseAdapter {

    /**
     * Entries are strings: getView casts each one to String before building its request URL.
     */
    private List images;
    private LayoutInflater inflater;
    private WeShopDetailPageView view;

    public DetailPageAdapter(WeShopDetailPageView view, List images) {
        super();
        this.view = view;
        this.images = images;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
    }

    @Override
    public final int getCount() {

        return images.size();
    }

    @Override
    public final Object getItem(int i) {

        return images.get(i);
    }

    @Override
    public final long getItemId(int i) {

        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View page;
        ImageView image;
        // A new page is inflated and sized only when nothing is recycled. The ImageView is stored
        // as the tag, so a recycled page skips findViewById and keeps the size it already has.
        if (convertView == null) {
            page = inflater.inflate(R.layout.module_grid_item, null);
            image = (ImageView) page.findViewById(R.id.item_image);
            image.getLayoutParams().width = WeShopDetailPageView.getActivity(this.view).screenWidth;
            // Height is 739/1000 of the width, rounded down by integer division: a 1080-pixel
            // screen gives 1080 * 739 / 1000 = 798.
            image.getLayoutParams().height = WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000;
            image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            page.setTag(image);
        } else {

            page = convertView;
            image = (ImageView) convertView.getTag();
        }
        // The image URL and the loader both receive the same width and height as the ImageView, so
        // the requested image matches the cell it fills.
        WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), AppUtil.getImageUrl(WeShopDetailPageView.getActivity(this.view), (String) images.get(position), WeShopDetailPageView.getActivity(this.view).screenWidth, (WeShopDetailPageView.getActivity(this.view).screenWidth * 739) / 1000), image, WeShopDetailPageView.getActivity(this.view).defaultImage, WeShopDetailPageView.getActivity(this.view).screenWidth, (WeShopDetailPageView.getActivity(this.view).screenWidth * 739) / 1000, null, 0);
        return page;

    }
}
