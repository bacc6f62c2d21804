/*
 * List adapter that renders PersonItem rows, reusing row views through a PersonViewHolder stored
 * as the view tag. Each text or image field is shown only when its string is non-empty and is
 * hidden otherwise. The row's own image and the quote block exclude each other: an image wins, and
 * a quote shows only when there is none. Clicks open images or run the item's action through
 * listener classes, which reach the activity through the package-private activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonListAdapter extends BaseAdapter {
	/**
	 * Raw list; each element is cast to PersonItem in getView, so any other element type fails
	 * there.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-private so the click listeners in this package can start activities and run actions
	 * from it.
	 */
	BaseActivity activity;

	public PersonListAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PersonItem t = (PersonItem)this.items.get(position);
		// A null element skips binding and returns convertView as passed, which can be null.
		if(t != null) {
			PersonViewHolder holder;
			// A recycled view is reused only if its tag is a PersonViewHolder. Otherwise a new row
			// is inflated, and its child views are looked up once and cached in the holder.
			if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof PersonViewHolder) {
				holder = (PersonViewHolder)convertView.getTag();
			} else {
				holder = new PersonViewHolder(this, (byte) 0);
				// Inflated without a parent, so the row root's layout attributes are not resolved
				// against the list.
				convertView = this.inflater.inflate(R.layout.person_list_row, null);
				holder.avatar = (ImageView)convertView.findViewById(R.id.person_avatar);
				holder.name = (TextView)convertView.findViewById(R.id.person_name);
				holder.content = (TextView)convertView.findViewById(R.id.person_content);
				holder.image = (ImageView)convertView.findViewById(R.id.person_image);
				holder.quoteLayout = (RelativeLayout)convertView.findViewById(R.id.person_quote_layout);
				holder.quoteTitle = (TextView)convertView.findViewById(R.id.person_quote_title);
				holder.quoteContent = (TextView)convertView.findViewById(R.id.person_quote_content);
				holder.quoteImage = (ImageView)convertView.findViewById(R.id.person_quote_image);
				holder.note = (TextView)convertView.findViewById(R.id.person_note);
				holder.quoteSummary = (TextView)convertView.findViewById(R.id.person_quote_summary);
				holder.quoteDetail = (TextView)convertView.findViewById(R.id.person_quote_detail);
				convertView.setTag(holder);
			}

			if(!t.avatar.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar is requested square at 32 dp converted to pixels, with defaultImage
				// passed to the loader.
				int size = DensityUtil.dipToPx(this.activity, 32.0F);
				this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, t.avatar, size, size), holder.avatar, this.activity.defaultImage, size, size, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if(!t.name.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(t.name);
			} else {
				holder.name.setVisibility(View.GONE);
			}

			if(!t.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(t.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}

			if(!t.image.equals("")) {
				// Hiding quoteLayout here keeps a recycled row from showing a previous item's
				// quote next to the image.
				holder.image.setVisibility(View.VISIBLE);
				holder.quoteLayout.setVisibility(View.GONE);
				int size = DensityUtil.dipToPx(this.activity, 150.0F);
				this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, t.image, size, size), holder.image, this.activity.defaultImage, size, size, null, 0);
				// A new listener is attached on each bind, so the click opens this item's image
				// and not the one the recycled view showed before.
				holder.image.setOnClickListener(new PersonImageClickListener(this,t));
			} else if(t.quote == null) {
				holder.quoteLayout.setVisibility(View.GONE);
				holder.image.setVisibility(View.GONE);
			} else {
				holder.quoteLayout.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				if(t.quote != null) {
					QuotedItem quote = t.quote;
					if(!quote.title.equals("")) {
						holder.quoteTitle.setVisibility(View.VISIBLE);
						holder.quoteTitle.setText(quote.title);
					} else {
						holder.quoteTitle.setVisibility(View.GONE);
					}

					if(!quote.content.equals("")) {
						holder.quoteContent.setVisibility(View.VISIBLE);
						holder.quoteContent.setText(quote.content);
					} else {
						holder.quoteContent.setVisibility(View.GONE);
					}

					if(!quote.image.equals("")) {
						holder.quoteImage.setVisibility(View.VISIBLE);
						int size = DensityUtil.dipToPx(this.activity, 150.0F);
						this.activity.imageLoader.loadImage(this.activity, AppUtil.getImageUrl(this.activity, quote.image, size, size), holder.quoteImage, this.activity.defaultImage, size, size, null, 0);
						holder.quoteImage.setOnClickListener(new PersonActionImageClickListener(this,quote));
					} else {
						holder.quoteImage.setVisibility(View.GONE);
					}

					// Summary and detail are set on every quote bind, each with a localized
					// prefix.
					holder.quoteSummary.setText(this.activity.getString(R.string.quote_summary_prefix) + quote.summary);
					holder.quoteDetail.setText(this.activity.getString(R.string.quote_detail_prefix) + quote.detail);
				}
			}

			if(!t.note.equals("")) {
				holder.note.setVisibility(View.VISIBLE);
				holder.note.setText(t.note);
			} else {
				holder.note.setVisibility(View.GONE);
			}

			// New touch and click listeners replace those from the row's previous item, and
			// setClickable makes the whole row respond.
			convertView.setOnTouchListener(new PersonTouchListener(this));
			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.person_row_background));
			convertView.setClickable(true);
			convertView.setOnClickListener(new PersonItemClickListener(this,t));
		}

		return convertView;
	}
}
