/*
 * Adapts a list of ActionItem choices to header rows for a CListGridView, inflating a row only
 * when no tagged view can be reused and otherwise taking the ViewHolder from the view's tag. Each
 * bind colors the title by whether its position is the grid's selected index and attaches a
 * ChoiceClickListener, which selects that item and reloads the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.CListGridView;

import java.util.ArrayList;

public final class ChoiceListAdapter extends BaseAdapter {
	
	private ArrayList items;
	
	private LayoutInflater inflater;
	
	final CListGridView gridView;
    
    public ChoiceListAdapter(CListGridView gridView,ArrayList list) {
    	super();
        this.gridView = gridView;
        this.items = list;
        // The inflater comes from the grid view's activity context, so that context must exist
        // when the adapter is built.
        inflater = (LayoutInflater)CListGridView.getActivityContext(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ActionItem item=(ActionItem)items.get(position);
        if(item!=null) {
        	ViewHolder holder=null;
        	// A reused view without a tag did not come from this adapter, so a fresh row is
        	// inflated instead of casting its tag.
        	if(convertView==null||convertView.getTag()==null) {
        		holder=new ViewHolder(this);
        		convertView=inflater.inflate(R.layout.group_choice_header, null);
                holder.text=(TextView)convertView.findViewById(R.id.tv_text);
                holder.icon=(ImageView)convertView.findViewById(R.id.iv_img);
        		convertView.setTag(holder);
        	}
        	else {
        		holder=(ViewHolder)convertView.getTag();
        	}
        	if(CListGridView.getSelectedIndex(gridView)==position) {
        		holder.text.setTextColor(gridView.getResources().getColor(R.color.label_blue));
        	}
        	else {
        		holder.text.setTextColor(gridView.getResources().getColor(R.color.label_gray));
        	}
        	// Sort state 10 shows the up arrow and 11 the down arrow; any other value leaves the
        	// icon as it was, which on a reused row is the earlier item's icon.
        	if(item.sortState==10) {
        		holder.icon.setImageResource(R.drawable.select_arr_up);
        	}
        	else if(item.sortState==11) {
        		holder.icon.setImageResource(R.drawable.select_arr_down);
        	}
        	holder.text.setText(item.title);
        	holder.text.setOnClickListener(new ChoiceClickListener(this,item));
        }
        return convertView;
    }
}
