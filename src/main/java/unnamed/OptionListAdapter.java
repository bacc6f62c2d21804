/*
 * List adapter for the options screen that turns OptionItem entries into rows with a title and
 * icon. Each row's item id is the entry's action id, which also selects the click listener
 * attached in getView, and every row gets an OptionTouchListener bound to its position. Row views
 * are reused through an OptionViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.OptionListActivity;
import cn.ralrotra.client795790.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	public OptionListAdapter(OptionListActivity activity,
			Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	public final int getCount() {
		return this.items.size();
	}
	public final Object getItem(int index) {
		return this.items.get(index);
	}
	/**
	 * Returns the action id rather than the position, so callers using item ids get the option
	 * kind.
	 */
	public final long getItemId(int position) {
		return ((OptionItem) this.items.get(position)).actionId;
	}
	public final View getView(int index, View convertView, ViewGroup parent) {
		OptionViewHolder curHolder = null;
		View localView = convertView;
		OptionItem curEntry = (OptionItem) this.items.get(index);
		if (curEntry != null) {
			// A recycled view without a holder tag is not reused; a fresh row is inflated instead.
			if ( convertView==null || convertView.getTag()==null ) {
				curHolder = new OptionViewHolder( this );
				// With a null parent the layout's root parameters are not applied, and the list
				// supplies its own when the row is attached.
				localView = this.inflater.inflate(
						R.layout.option_list_item_layout, null);
				curHolder.label = (TextView) localView
						.findViewById(R.id.option_list_item_text);
				curHolder.icon = (ImageView) localView
						.findViewById(R.id.option_list_item_icon);
				localView.setTag(curHolder);
			} else {
				curHolder = (OptionViewHolder) convertView.getTag();
				localView = convertView;
			}
			curHolder.label.setText(curEntry.title);
			// With alternateIcons, index 0 uses icon_menu0 and index n from 1 to 5 uses icon_menu
			// followed by n+1, so index 2 maps to icon_menu3; indexes above 5 set no icon.
			if (activity.alternateIcons) {
				// rows after the first skip "icon_menu1"
				switch (index) {
				case 0:
					curHolder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"
							+ index));
					break;
				case 1:
					curHolder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"
							+ (index + 1)));
					break;
				case 2:
					curHolder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"
							+ (index + 1)));
					break;
				case 3:
					curHolder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"
							+ (index + 1)));
					break;
				case 4:
					curHolder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"
							+ (index + 1)));
					break;
				case 5:
					curHolder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"
							+ (index + 1)));
					break;
				}
			} else {
				// Here the icon name follows the index directly, so index 2 maps to icon_menu2.
				curHolder.icon.setImageResource(DensityUtil.getDrawableId(activity,
						"icon_menu" + index));
			}
			// The listener is set on every bind so a reused row gets the one for its new entry;
			// action ids outside 1 to 7 set none, leaving whatever listener the row view already
			// had.
			switch (curEntry.actionId) {
			case 1:
				localView.setOnClickListener(new OptionAccountClickListener(this));
				break;
			case 2:
				localView.setOnClickListener(
						new LocalSettingsClickListener(this));
				break;
			case 3:
				localView.setOnClickListener(new UpdateClickListener(this));
				break;
			case 4:
				localView.setOnClickListener(new OptionRegisterClickListener(this));
				break;
			case 5:
				localView.setOnClickListener(new OptionHelpClickListener(this));
				break;
			case 6:
				localView.setOnClickListener(new OptionHomeClickListener(this));
				break;
			case 7:
				localView.setOnClickListener(new OptionExitClickListener(this));
				break;
			}
			// Created with the current index on every bind, so a reused row is rebound to its new
			// position.
			localView.setOnTouchListener(
					new OptionTouchListener(this, index));
			activity.listView.setBackgroundResource(R.drawable.bg_list);
		}
		return localView;
	}
}
