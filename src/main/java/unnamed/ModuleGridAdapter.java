/*
 * Supplies grid tiles for a module, each an image with an optional title. Tile sizes are fixed in
 * the constructor from the screen width, column count and display style. A reused view keeps its
 * holder in the view tag. Each call picks an image URL, loads or clears it through the page
 * layout's shared image loader, and sets the title text.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter extends BaseAdapter
{
    private PageAnimations config;

    private Context context;

    private ArrayList items;

    private LayoutInflater inflater;

    private ModulePageLayout layout;

    private int itemWidth;

    private int itemHeight;

    private int style = 0;

    public ModuleGridAdapter(ModulePageLayout inLayout, Context inContext, ArrayList inItems, int inStyle, PageAnimations inConfig)
    {
        layout = inLayout;
        items = inItems;
        context = inContext;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        config = inConfig;

        // Columns of 0 or less use the full screen width; for example, 720 wide with 2 columns
        // gives 360.
        if (inConfig.columns > 0)
        {
            itemWidth = ModulePageLayout.getScreenWidth(inLayout) / inConfig.columns;
        }
        else
        {
            itemWidth = ModulePageLayout.getScreenWidth(inLayout);
        }
        // Multiplying before dividing keeps precision in integer math. For a width of 360: styles
        // 0 and 5 give 222, style 1 gives 360, style 2 and unknown styles give 270, style 3 gives
        // 180, style 4 gives 202, style 6 gives 60 and style 7 gives 120.
        switch (inConfig.displayStyle)
        {
            case 0:
            case 5:
                itemHeight = 1000 * itemWidth / 1618;
                break;
            case 1:
                itemHeight = itemWidth;
                break;
            case 2:
                itemHeight = 3 * itemWidth / 4;
                break;
            case 3:
                itemHeight = itemWidth / 2;
                break;
            case 4:
                itemHeight = 9 * itemWidth / 16;
                break;
            case 6:
                itemHeight = itemWidth / 6;
                break;
            case 7:
                itemHeight = itemWidth / 3;
                break;
            default:
                itemHeight = 3 * itemWidth / 4;
                break;
        }

        style = inStyle;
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

    /**
     * Returns the per-tile width fixed in the constructor.
     */
    public final int getItemWidth()
    {
        return itemWidth;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ItemHolder holder;
        // Each item must be a ModuleData whose imageUrl and title are not null, since both are
        // compared with equals.
        ModuleData itemData = (ModuleData)items.get(position);
        // Sizes and title visibility are set only when a new tile is inflated, and a reused view
        // keeps them. This works because style and config stay the same for the adapter's life.
        if (convertView == null)
        {
            holder = new ItemHolder(this, (byte)0);
            convertView = inflater.inflate(R.layout.module_grid_item, null);
            holder.image = (ImageView)convertView.findViewById(R.id.item_image);
            holder.image.getLayoutParams().width = itemWidth;
            holder.image.getLayoutParams().height = itemHeight;
            holder.title = (TextView)convertView.findViewById(R.id.item_title);

            // Styles 0, 1 and 3 show a title as wide as the tile unless hideTitle is set, and
            // style 2 never shows one. Any other style keeps the visibility from the layout file.
            switch (style)
            {
                case 0:
                case 1:
                case 3:
                    if (!config.hideTitle)
                    {
                        holder.title.setVisibility(View.VISIBLE);
                        holder.title.getLayoutParams().width = itemWidth;
                    }
                    else
                    {
                        holder.title.setVisibility(View.GONE);
                    }
                    break;

                case 2:
                    holder.title.setVisibility(View.GONE);
                    break;
            }
            convertView.setTag(holder);
        }
        else
        {
            holder = (ItemHolder)convertView.getTag();
        }

        String imgUrl;
        // An item with no image of its own, whose link is type 2 and has content, borrows that
        // content's image. It uses the cover's image when a cover exists, even if that image is
        // empty, and otherwise the content's own image.
        if ((itemData.link.type == 2) && (itemData.link.content != null) && (itemData.imageUrl.equals("")))
        {
            if (itemData.link.content.cover != null)
            {
                if (!itemData.link.content.cover.imageUrl.equals(""))
                {
                    imgUrl = itemData.link.content.cover.imageUrl;
                }
                else
                {
                    imgUrl = "";
                }
            }
            else if (!itemData.link.content.imageUrl.equals(""))
            {
                imgUrl = itemData.link.content.imageUrl;
            }
            else
            {
                imgUrl = "";
            }
        }
        else
        {
            imgUrl = itemData.imageUrl;
        }

        if (!imgUrl.equals(""))
        {
            // The image is requested and loaded at the tile's exact width and height.
            ModulePageLayout.getImageLoader(layout).loadImage(context,
                    AppUtil.getImageUrl(context, imgUrl, itemWidth, itemHeight),
                    holder.image, ModulePageLayout.getImageHandler(layout), itemWidth, itemHeight, null, 0);
        }
        else
        {
            // A recycled tile shows no image of its earlier item, nor one still loading for it.
            holder.image.setImageDrawable(null);
            holder.image.setTag(null);
        }

        // Only styles 0 and 1 set title text here; the text is parsed as HTML, and an empty title
        // hides the view.
        if (style <= 1)
        {
            if (!config.hideTitle)
            {
                if (!itemData.title.equals(""))
                {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.setText(Html.fromHtml(itemData.title));
                }
                else
                {
                    holder.title.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }
}
