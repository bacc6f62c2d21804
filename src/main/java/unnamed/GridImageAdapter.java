/*
 * Adapts the grid view's image entries to square image cells. Each bind loads the entry's image at
 * cell size in both dimensions and attaches a GridImageClickListener that runs the entry's default
 * action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.MyGridImageView;
import cn.ralrotra.client795790.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
   
    BaseActivity activity;
	
    private CListGridView gridView;
    
    ArrayList items;
    
    public GridImageAdapter(CListGridView gridView,BaseActivity activity) {
    	super();
        this.gridView = gridView;
        this.items = CListGridView.getImageItems(gridView);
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
            // The entry is read before the reuse check so both new and reused cells can bind it.
            ListEntry entry=(ListEntry)this.items.get(position);
            if (convertView == null) {
            	if(entry==null)
            	{
            		return imgView;
            	}
                imgView = new MyGridImageView(this.activity,true);
            	// Both dimensions use the grid's cell size, making each cell a square.
            	AbsListView.LayoutParams params=new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
                
            	imgView.setLayoutParams(params);
                // Unlike GridAdapter, no scale type is set here, so the view keeps whatever
                // scaling it already has.
                imgView.setAdjustViewBounds(false);
                
            }
            else {
                imgView = (MyGridImageView) convertView;
            }
            // The URL asks for an image at cell size in width and height, and the loader gets that
            // same size as its target width and height.
            activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity,entry.image,CListGridView.getCellSize(gridView),CListGridView.getCellSize(gridView)), imgView, activity.defaultImage, CListGridView.getCellSize(gridView),CListGridView.getCellSize(gridView),null,0);
            imgView.setClickable(true);
            imgView.setOnClickListener(new GridImageClickListener(this,entry));
        	return imgView;
    }
}
