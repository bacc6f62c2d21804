/*
 * Adapts the grid view's grid items to square image cells sized by the grid's cell size. Each bind
 * loads the item's image from a URL chosen for the cell width and attaches a
 * GridItemClickListener, which reloads the grid's query from page 1 using the item's parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.MyGridImageView;
import cn.ralrotra.client795790.view.CListGridView;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter {
   
    private BaseActivity activity;
	
    final CListGridView gridView;
    
    ArrayList items;
    
    public GridAdapter(CListGridView gridView,BaseActivity activity) {
    	super();
        this.gridView = gridView;
        this.items = CListGridView.getGridItems(gridView);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
    	return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	MyGridImageView imgView=null;
            if (convertView == null) {
            	if((GridItem)this.items.get(position)==null)
            	{
            		return imgView;
            	}
                imgView = new MyGridImageView(this.activity,true);
            	// Cells are square because width and height both use the grid's cell size, e.g.
            	// 120 by 120 px for a cell size of 120.
            	AbsListView.LayoutParams params=new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
                
            	imgView.setLayoutParams(params);
                imgView.setAdjustViewBounds(false);
                // CENTER draws the image unscaled in the middle of the cell, so the load below
                // asks for an image sized to the cell width.
                imgView.setScaleType(ImageView.ScaleType.CENTER);
                
            }
            else {
                // Reused views are expected to be MyGridImageView cells made by this adapter.
                imgView = (MyGridImageView) convertView;
            }
            GridItem item=(GridItem)this.items.get(position);
            activity.imageLoader.loadImage(activity, AppUtil.getImageUrlForWidth(activity,item.imageId,CListGridView.getCellSize(gridView)), imgView, activity.defaultImage, CListGridView.getCellSize(gridView),0,null,0);
            imgView.setClickable(true);
            // A new listener is attached on each bind, so a reused cell acts on the item it now
            // shows, not the one it showed before.
            imgView.setOnClickListener(new GridItemClickListener(this,item));
        	return imgView;
    }
}
