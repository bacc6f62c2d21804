/*
 * Binds message rows for WeShopMessageLastListView from a list it shares with that view. Items
 * appended to that list show up after notifyDataSetChanged. Each bound row shows a title, a count
 * badge, content, a reformatted time and an avatar. Each row also gets a MessageItemClickListener
 * for its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageListAdapter extends BaseListAdapter
{
    BaseActivity activity;
    private LayoutInflater inflater;
    private List items;
    private WeShopMessageLastListView listView;
    
    public MessageListAdapter(final WeShopMessageLastListView listView, final BaseActivity activity, final AdapterConfig adapterConfig, final List list) {
        super(activity, adapterConfig, list);
        this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        // The list is stored as given, so getCount and getItem follow later additions to that same
        // list.
        this.items = list;
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }
    
    @Override
    public final long getItemId(final int position) {
        // Row ids are positions, so an item's id changes when items shift.
        return position;
    }
    
    @Override
    public final View getItemView(final int position, View convertView, final ViewGroup parent) {
        final MessageItem item = (MessageItem)this.items.get(position);
        // A row whose id is 0 is not bound, and convertView is returned as it came in.
        if (item.id != 0L) {
            MessageViewHolder holder;
            // A recycled view without a holder tag is treated like a new one and is inflated
            // again.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(R.layout.list_sellerpage_message_row, null);
                holder = new MessageViewHolder(this.listView);
                holder.avatarView = (ImageView)convertView.findViewById(R.id.message_row_avatar);
                holder.titleView = (TextView)convertView.findViewById(R.id.message_row_title);
                holder.badgeView = (TextView)convertView.findViewById(R.id.message_row_badge);
                holder.contentView = (TextView)convertView.findViewById(R.id.message_row_content);
                holder.timeView = (TextView)convertView.findViewById(R.id.message_row_time);
                // The holder is stored as the tag, so later binds of this recycled view skip the
                // findViewById lookups.
                convertView.setTag(holder);
            }
            else {
                holder = (MessageViewHolder)convertView.getTag();
            }
            holder.titleView.setText(item.title);
            // A zero count hides the badge but keeps its space, so the row layout does not shift.
            if (item.count == 0) {
                holder.badgeView.setVisibility(View.INVISIBLE);
            }
            else {
                holder.badgeView.setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the text: 150 shows "99+" and 7 shows "7".
                if (item.count > 99) {
                    holder.badgeView.setText("99+");
                }
                else {
                    holder.badgeView.setText("" + item.count);
                }
            }
            holder.contentView.setText(item.content);
            try {
                // A null or empty time skips formatting and leaves the time view's text as it was.
                if (item.time != null && !item.time.equals("")) {
                    // The time is parsed with the view's parse format and rewritten with its
                    // display format. A ParseException is only logged.
                    holder.timeView.setText(WeShopMessageLastListView.getDisplayFormat(this.listView).format(WeShopMessageLastListView.getParseFormat(this.listView).parse(item.time)));
                }
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
            // The avatar URL goes through AppUtil.getImageUrl before the activity's image loader
            // fills the holder's avatar view.
            this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, item.imageUrl, 0, 0), holder.avatarView, 0, 0, null, 0);
            // A new listener is set on each bind, so a recycled row opens the item it shows now,
            // not the one it was inflated for.
            convertView.setOnClickListener(new MessageItemClickListener(this, item));
        }
        return convertView;
    }
}
