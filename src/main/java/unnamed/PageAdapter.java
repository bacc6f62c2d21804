/*
 * Supplies list rows for a module, each with an optional icon, title and description. The icon
 * size is fixed from the configuration in the constructor. Each getView call reuses a tagged row
 * or inflates a new one. It then sets the visibility and content of all three parts, so a reused
 * row carries nothing over from its previous item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.component.ModulePageLayout;

import java.util.ArrayList;

public final class PageAdapter extends BaseAdapter
{
    private PageAnimations config;

    private Context context;

    private ArrayList items;

    private LayoutInflater inflater;

    private ModulePageLayout layout;

    private int iconSize;


    public PageAdapter(ModulePageLayout inLayout, Context inContext, ArrayList data, PageAnimations inConfig)
    {
        layout = inLayout;
        context = inContext;
        items = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        config = inConfig;

        // Type 1 gives 32 dp, type 2 gives 64 dp, and type 3 or any other value gives 96 dp, each
        // converted to pixels for this screen.
        switch (inConfig.iconSizeType)
        {
            case 1:
                iconSize = DensityUtil.dipToPx(context, 32.0F);
                break;
            case 2:
                iconSize = DensityUtil.dipToPx(context, 64.0F);
                break;
            case 3:
                iconSize = DensityUtil.dipToPx(context, 96.0F);
                break;
            default:
                iconSize = DensityUtil.dipToPx(context, 96.0F);
                break;
        }
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ListItemHolder holder;
        ModuleData itemsData = (ModuleData) items.get(position);
        // A reused view with no holder in its tag is replaced by a fresh row rather than cast.
        if ((convertView == null) || (convertView.getTag() == null))
        {
            holder = new ListItemHolder(this);
            convertView = inflater.inflate(R.layout.module_list_row, null);
            holder.title = (TextView)convertView.findViewById(R.id.item_title);
            holder.description = (TextView)convertView.findViewById(R.id.item_description);
            holder.icon = (ImageView)convertView.findViewById(R.id.item_icon);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ListItemHolder)convertView.getTag();
        }

        // imageUrl must not be null, since it is compared with equals. The icon is requested
        // scaled to iconSize wide, with 0 passed as the height.
        if (!itemsData.imageUrl.equals(""))
        {
            holder.icon.setVisibility(View.VISIBLE);
            ModulePageLayout.getImageLoader(layout).loadImage(context, AppUtil.getImageUrlForWidth(context, itemsData.imageUrl, iconSize),
                    holder.icon, ModulePageLayout.getImageHandler(layout), iconSize, 0, null, 0);
        }
        else
        {
            holder.icon.setVisibility(View.GONE);
        }

        // Title and description may be null or empty, and then their views are hidden.
        if ((itemsData.title != null) && (!itemsData.title.equals("")))
        {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(itemsData.title);
            // The title uses the configured text color, while the description uses the highlight
            // color.
            holder.title.setTextColor(config.textColor);
        }
        else
        {
            holder.title.setVisibility(View.GONE);
        }
        if ((itemsData.description != null) && (!itemsData.description.equals("")))
        {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(itemsData.description);
            holder.description.setTextColor(config.highlightColor);
        }
        else
        {
            holder.description.setVisibility(View.GONE);
        }

        return convertView;
    }
}
