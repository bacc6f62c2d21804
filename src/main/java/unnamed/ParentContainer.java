/*
 * Builds each row of a feed list of DetailItem entries in code, choosing one of six layouts from
 * the item's image and photo counts. getItemViewType picks the layout. getView creates the views
 * on first use and stores a holder as the row's tag, then binds text, images and click listeners
 * on every call, including reuse. The helpers column, text, image, avatar and footer append views
 * to a parent in call order, so later code reaches some children by index; user, links and load
 * bind the parts that several layouts share. Each click listener gets the same DetailContext and
 * the item.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.LayoutImageView;
import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopFriendDynamicView;

/**
 * The rows of the friends' feed (DetailItem). A post's row follows what it shows: text only, one
 * image, three, five or another number of images, or the photos of an evaluation. The name and
 * avatar open the writer's page, the title the header link, the footer the product link; an
 * image runs its own action or opens the image dialog.
 */
public final class ParentContainer extends BaseAdapter {

	/**
	 * Passed to every holder except the evaluation one, which takes this adapter instead.
	 */
	private WeShopFriendDynamicView view;

	/**
	 * Made once from the activity and shared by every click listener the rows create.
	 */
	private DetailContext context;

	private BaseActivity activity;

	/**
	 * Holds DetailItem entries; getItem returns them as they are, and getItemViewType and getView
	 * cast them.
	 */
	private ArrayList items;

	public ParentContainer(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.context = new DetailContext(activity);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Must equal the number of values getItemViewType returns, 0 through 5, so the list reuses a
	 * row only for a layout of the same kind.
	 */
	public int getViewTypeCount() {
		return 6;
	}

	/** 0 text, 1 one image, 2 three, 3 five, 4 another number, 5 an evaluation's photos. */
	public int getItemViewType(int position) {
		DetailItem item = (DetailItem) items.get(position);
		int n = item.imageSection.images.size();
		// Photos take precedence: an item with any photo gets 5 whatever its image count.
		// Otherwise only exactly 1, 3 and 5 images have their own layouts, so 2, 4 or 6 images all
		// fall to 4.
		return item.photoSection.images.size() > 0 ? 5 : n == 0 ? 0 : n == 1 ? 1 : n == 3 ? 2 : n == 5 ? 3 : 4;
	}

	public View getView(int position, View row, ViewGroup parent) {
		DetailItem item = (DetailItem) items.get(position);
		// A quarter of the screen width is the unit for image sizes. At 1080 pixels the unit is
		// 270, so a single image gets 540, a header thumbnail 135 and each of five images 216.
		int size = activity.screenWidth / 4;
		ArrayList images = item.imageSection.images;
		// Null on first use. A reused row is the LinearLayout column built below for the same view
		// type, so the tag cast in each case matches its holder.
		LinearLayout layout = (LinearLayout) row;
		switch (getItemViewType(position)) {
		case 0: {
			WeShopFriendDynamicHolder h;
			if (row == null) {
				layout = column();
				h = new WeShopFriendDynamicHolder(view);
				h.avatar = avatar(layout);
				h.nameText = text(layout);
				h.contentText = text(layout);
				h.actionLayout = new LinearLayout(activity);
				h.thumbImage = image(h.actionLayout, size / 2);
				// The link title's view, reached later as child 1 of actionLayout, after the
				// thumbnail at child 0.
				text(h.actionLayout);
				layout.addView(h.actionLayout);
				h.likeText = text(layout);
				h.commentText = text(layout);
				h.timeText = text(layout);
				layout.setTag(h);
			} else
				h = (WeShopFriendDynamicHolder) layout.getTag();
			user(item, h.avatar, h.nameText, h.timeText);
			h.contentText.setText(item.detail.content);
			h.likeText.setText("\u2665 " + item.likes);
			h.commentText.setText("\u270e " + item.comments);
			// The header link, when there is one, with its icon and title.
			h.actionLayout.setVisibility(item.headerSection.action == null ? View.GONE : View.VISIBLE);
			if (item.headerSection.action != null) {
				load(item.headerSection.action.iconUrl, h.thumbImage, size / 2);
				((TextView) h.actionLayout.getChildAt(1)).setText(item.headerSection.action.title);
				// Set again on each bind so that a reused row opens this item's link.
				h.actionLayout.setOnClickListener(new HeaderLinkClickListener(context, item));
			}
			break;
		}
		case 1: {
			DynamicSimpleViewHolder h;
			if (row == null) {
				layout = column();
				h = new DynamicSimpleViewHolder(view);
				h.avatarView = avatar(layout);
				h.nameView = text(layout);
				h.titleView = text(layout);
				h.contentView = text(layout);
				h.imageLayout = new LinearLayout(activity);
				h.imageView = image(h.imageLayout, size * 2);
				layout.addView(h.imageLayout);
				h.countView = text(layout);
				h.footerLayout = footer(layout);
				h.timeView = text(layout);
				layout.setTag(h);
			} else
				h = (DynamicSimpleViewHolder) layout.getTag();
			user(item, h.avatarView, h.nameView, h.timeView);
			links(item, h.titleView, h.footerLayout);
			h.contentView.setText(item.detail.content);
			// Nothing is requested when the list has no entry at the given index, so a short list
			// does not throw.
			load(images, 0, h.imageView, size * 2);
			h.imageView.setOnClickListener(new ImageSectionActionClickListener(context, item));
			h.countView.setText("\u2665 " + item.likes);
			break;
		}
		case 2: {
			DynamicTextViewHolder h;
			if (row == null) {
				layout = column();
				h = new DynamicTextViewHolder(view);
				h.avatarView = avatar(layout);
				h.nameView = text(layout);
				h.titleView = text(layout);
				h.contentView = text(layout);
				h.imageLayout = new LinearLayout(activity);
				h.imageView1 = image(h.imageLayout, size);
				h.imageView2 = image(h.imageLayout, size);
				h.imageView3 = image(h.imageLayout, size);
				layout.addView(h.imageLayout);
				h.footerLayout = footer(layout);
				h.timeView = text(layout);
				layout.setTag(h);
			} else
				h = (DynamicTextViewHolder) layout.getTag();
			user(item, h.avatarView, h.nameView, h.timeView);
			links(item, h.titleView, h.footerLayout);
			h.contentView.setText(item.detail.content);
			load(images, 0, h.imageView1, size);
			load(images, 1, h.imageView2, size);
			load(images, 2, h.imageView3, size);
			h.imageView1.setOnClickListener(new FirstItemClickListener(context, item));
			h.imageView2.setOnClickListener(new SecondItemClickListener(context, item));
			h.imageView3.setOnClickListener(new ThirdItemClickListener(context, item));
			break;
		}
		case 3: {
			DynamicFullViewHolder h;
			if (row == null) {
				layout = column();
				h = new DynamicFullViewHolder(view);
				h.avatarView = avatar(layout);
				h.nameView = text(layout);
				h.titleView = text(layout);
				h.contentView = text(layout);
				h.imageLayout = new LinearLayout(activity);
				h.imageView1 = image(h.imageLayout, size * 4 / 5);
				h.imageView2 = image(h.imageLayout, size * 4 / 5);
				h.imageView3 = image(h.imageLayout, size * 4 / 5);
				h.imageView4 = image(h.imageLayout, size * 4 / 5);
				h.imageView5 = image(h.imageLayout, size * 4 / 5);
				layout.addView(h.imageLayout);
				LinearLayout counts = new LinearLayout(activity);
				h.likeView = text(counts);
				h.commentView = text(counts);
				h.shareView = text(counts);
				layout.addView(counts);
				h.timeView = text(layout);
				layout.setTag(h);
			} else
				h = (DynamicFullViewHolder) layout.getTag();
			user(item, h.avatarView, h.nameView, h.timeView);
			// This layout has no footer link; passing null makes links set only the title.
			links(item, h.titleView, null);
			h.contentView.setText(item.detail.content);
			// The five image views in row order, so entry i of images goes to view i.
			ImageView[] five = { h.imageView1, h.imageView2, h.imageView3, h.imageView4, h.imageView5 };
			for (int i = 0; i < 5; i++)
				load(images, i, five[i], size * 4 / 5);
			h.imageView1.setOnClickListener(new FirstItemClickListener(context, item));
			h.imageView2.setOnClickListener(new SecondItemClickListener(context, item));
			h.imageView3.setOnClickListener(new ThirdItemClickListener(context, item));
			h.imageView4.setOnClickListener(new ImageSectionActionClickListener(context, item));
			h.imageView5.setOnClickListener(new ImageSectionActionClickListener(context, item));
			// The trailing spaces separate the three counts, which share one horizontal row.
			h.likeView.setText("\u2665 " + item.likes + "  ");
			h.commentView.setText("\u270e " + item.comments + "  ");
			h.shareView.setText("\u21aa " + item.shares);
			h.shareView.setOnClickListener(new HpUidShareClickListener(context, item));
			break;
		}
		case 4: {
			DynamicImageViewHolder h;
			if (row == null) {
				layout = column();
				h = new DynamicImageViewHolder(view);
				h.avatarView = avatar(layout);
				h.nameView = text(layout);
				h.titleView = text(layout);
				h.contentView = text(layout);
				h.imageLayout = new LinearLayout(activity);
				h.imageView = image(h.imageLayout, size);
				h.layoutImageView = new LayoutImageView(activity);
				h.imageLayout.addView(h.layoutImageView);
				layout.addView(h.imageLayout);
				h.footerLayout = footer(layout);
				h.timeView = text(layout);
				layout.setTag(h);
			} else
				h = (DynamicImageViewHolder) layout.getTag();
			user(item, h.avatarView, h.nameView, h.timeView);
			links(item, h.titleView, h.footerLayout);
			h.contentView.setText(item.detail.content);
			// The images in a block of their own, each opening in the image dialog; the first
			// product, when there is one, beside them.
			h.imageView.setVisibility(item.goods.goodsList.isEmpty() ? View.GONE : View.VISIBLE);
			// Loads the first product's image into the small view; with no products nothing loads
			// and the view stays hidden.
			load(item.goods.goodsList, 0, h.imageView, size);
			// LayoutImageView gets the first image of each ImageItem, with three units as its
			// width.
			h.layoutImageView.setSources(activity, sources(images), size * 3);
			break;
		}
		default: {
			LayoutImageHolder h;
			// Not empty here, since getItemViewType returns 5 only for items with photos.
			ArrayList photos = item.photoSection.images;
			if (row == null) {
				layout = column();
				// This holder takes the adapter rather than the feed view.
				h = new LayoutImageHolder(this);
				h.text1 = text(layout);
				h.text2 = text(layout);
				LinearLayout three = new LinearLayout(activity);
				h.image1 = image(three, size);
				h.image2 = image(three, size);
				h.image3 = image(three, size);
				layout.addView(three);
				h.multiImage = new LayoutImageView(activity);
				layout.addView(h.multiImage);
				h.text4 = text(layout);
				h.text3 = text(layout);
				layout.setTag(h);
			} else
				h = (LayoutImageHolder) layout.getTag();
			h.text1.setText(item.user.name);
			h.text1.setOnClickListener(new HpUidActionClickListener(context, item));
			h.text2.setText(item.detail.content);
			h.text3.setText(item.time);
			// Up to three photos, each running its own action; more go to the image block.
			ImageView[] three = { h.image1, h.image2, h.image3 };
			for (int i = 0; i < 3; i++) {
				// With four or more photos all three views are hidden and the photos go to
				// multiImage. With two photos the first two show and the third is hidden.
				three[i].setVisibility(i < photos.size() && photos.size() <= 3 ? View.VISIBLE : View.GONE);
				load(photos, i, three[i], size);
			}
			h.image1.setOnClickListener(new FirstEvaluationClickListener(context, item));
			h.image2.setOnClickListener(new SecondEvaluationClickListener(context, item));
			h.image3.setOnClickListener(new ThirdEvaluationClickListener(context, item));
			h.multiImage.setVisibility(photos.size() > 3 ? View.VISIBLE : View.GONE);
			// An empty list is passed when the small views are in use, so a reused row keeps no
			// image block from its previous item.
			h.multiImage.setSources(activity, photos.size() > 3 ? sources(photos) : new ArrayList(), size * 3);
			h.text4.setVisibility(item.linkSection.action == null ? View.GONE : View.VISIBLE);
			if (item.linkSection.action != null) {
				h.text4.setText(item.linkSection.action.title);
				h.text4.setOnClickListener(new ProductLinkClickListener(context, item));
			}
		}
		}
		// The same layout is returned for new and reused rows; its tag holds the holder.
		return layout;
	}

	private LinearLayout column() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// 8 density-independent pixels converted to device pixels.
		int pad = DensityUtil.dipToPx(activity, 8);
		layout.setPadding(pad, pad, pad, pad);
		return layout;
	}

	private TextView text(LinearLayout parent) {
		TextView text = new TextView(activity);
		parent.addView(text);
		return text;
	}

	private ImageView image(LinearLayout parent, int size) {
		ImageView image = new ImageView(activity);
		// Raw pixels, unlike the dp-based padding of the row columns.
		image.setPadding(2, 2, 2, 2);
		// Square views: size is both the width and the height in pixels.
		parent.addView(image, new LinearLayout.LayoutParams(size, size));
		return image;
	}

	private RoundImageView avatar(LinearLayout parent) {
		RoundImageView avatar = new RoundImageView(activity);
		// The same 40dp that user uses for the avatar request, so the image is fetched at the size
		// it is shown.
		int size = DensityUtil.dipToPx(activity, 40);
		parent.addView(avatar, new LinearLayout.LayoutParams(size, size));
		return avatar;
	}

	private LinearLayout footer(LinearLayout parent) {
		LinearLayout footer = new LinearLayout(activity);
		// The footer's only child; links later sets its text through getChildAt(0).
		text(footer);
		parent.addView(footer);
		return footer;
	}

	/** The writer: avatar and name open the writer's page. */
	private void user(DetailItem item, ImageView avatar, TextView name, TextView time) {
		int size = DensityUtil.dipToPx(activity, 40);
		// avatarId is fetched as a square at the avatar's pixel size.
		load(item.user.avatarId, avatar, size);
		avatar.setOnClickListener(new HpUidActionClickListener(context, item));
		name.setText(item.user.name);
		name.setOnClickListener(new HpUidActionClickListener(context, item));
		time.setText(item.time);
	}

	/** The title opens the header link and the footer the product link, where they are. */
	private void links(DetailItem item, TextView title, LinearLayout footer) {
		title.setText(item.title);
		// A null listener clears any listener a reused row still carries when this item has no
		// header link.
		title.setOnClickListener(item.headerSection.action == null ? null
				: new HeaderLinkClickListener(context, item));
		if (footer == null)
			return;
		footer.setVisibility(item.linkSection.action == null ? View.GONE : View.VISIBLE);
		if (item.linkSection.action != null) {
			((TextView) footer.getChildAt(0)).setText(item.linkSection.action.title);
			footer.setOnClickListener(new ProductLinkClickListener(context, item));
		}
	}

	private void load(ArrayList images, int i, ImageView image, int size) {
		if (i < images.size())
			load((String) ((ImageItem) images.get(i)).images.get(0), image, size);
	}

	private void load(String id, ImageView image, int size) {
		// The URL asks for an image of size by size pixels, and the loader gets the same bounds.
		activity.imageLoader.loadImage(activity, AppUtil.getImageUrl(activity, id, size, size), image,
				size, size, null, 0);
	}

	/** The first image of each ImageItem, for the image block. */
	private static ArrayList sources(ArrayList images) {
		// A new list on each call; the caller's list is only read.
		ArrayList sources = new ArrayList();
		for (Object image : images)
			sources.add(new SourceItem((String) ((ImageItem) image).images.get(0)));
		return sources;
	}
}
