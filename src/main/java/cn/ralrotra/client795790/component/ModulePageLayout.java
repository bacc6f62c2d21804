/*
 * Builds each module of a page in the given order, mapping each kind to its own view and adapter,
 * and adds it under the previous one. Kinds it does not know add nothing. It also installs a touch
 * hook on the activity's main layout and runs a daemon timer that turns the page switching module.
 * The static accessors let the helper listeners and tasks read the activity, the gallery states
 * and the current page. isLocked combines the two gallery state lists, which are kept index by
 * index.
 */
package cn.ralrotra.client795790.component;

import java.util.ArrayList;
import java.util.Timer;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import cn.ralrotra.client795790.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActivityTouchListener;
import unnamed.AppUtil;
import unnamed.AspectContentLayout;
import unnamed.DensityUtil;
import unnamed.FrameImageTileLayout;
import unnamed.FrameTextLayout;
import unnamed.GalleryAutoScroller;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLayout;
import unnamed.GridModuleLayout;
import unnamed.ImageLoader;
import unnamed.ListModuleLayout;
import unnamed.ModuleData;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItemClickHandler;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePage;
import unnamed.PageAdapter;
import unnamed.PageAnimations;
import unnamed.PageSwitchHandler;
import unnamed.PageSwitchTask;
import unnamed.PageViews;
import unnamed.PointGalleryLayout;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;

/**
 * The modules of a module page, top to bottom (see ModulePage.Module for the kinds). It keeps
 * what its modules share: the touch and first-picture state of each gallery, which locks the
 * sliding menu while a gallery is swiped, and the current page of its page switching, which
 * turns every five seconds.
 */
public class ModulePageLayout extends LinearLayout {

	/** Turns the page switching module's page; null when the page has none. */
	public PageSwitchHandler switchHandler;

	private BaseActivity activity;

	private ActionItem item;

	/**
	 * Indexed by gallery, in step with firstPageStates; isLocked reads both lists at the same
	 * index.
	 */
	private ArrayList<Boolean> touchStates = new ArrayList<Boolean>();

	private ArrayList<Boolean> firstPageStates = new ArrayList<Boolean>();

	/**
	 * Moved only through setCurrentPage and incrementPage; nothing here keeps it below pageCount.
	 */
	private int currentPage;

	/**
	 * Set by a "pages" module; stays 0 when the page has none, which keeps the timer off.
	 */
	private int pageCount;

	/**
	 * Null whenever switching is stopped.
	 */
	private Timer switchTimer;

	/** Builds the modules of the page that the item opened. */
	public ModulePageLayout(BaseActivity activity, ActionItem item, ArrayList modules) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		for (Object module : modules)
			add((ModulePage.Module) module);
		// The touch hook sees every touch on the activity's main layout before its children do.
		activity.mainLayout.setOndispatchTouchEvent(new ActivityTouchListener(this, activity));
		// Runs after every module is built, so pageCount is already known.
		startSwitching();
	}

	private void add(ModulePage.Module module) {
		PageAnimations config = module.config;
		ArrayList items = module.items;
		if (module.kind.equals("dotGallery")) {
			PointGalleryLayout gallery = new PointGalleryLayout(this, activity);
			gallery.gallery.setAdapter(new ModuleGridAdapter(this, activity, items, 2, config));
			gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			gallery.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, gallery));
			// One dot per item.
			gallery.pointIndicator.setPageCount(items.size());
			addView(gallery);
			// A daemon thread, so the auto scroller does not keep the process alive on its own.
			Thread scroller = new Thread(new GalleryAutoScroller(this, gallery, items));
			scroller.setDaemon(true);
			scroller.start();
		} else if (module.kind.equals("gallery")) {
			GalleryLayout gallery = new GalleryLayout(this, activity);
			gallery.gallery.setAdapter(new ModuleGridAdapter(this, activity, items, 2, config));
			gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(gallery);
		} else if (module.kind.equals("grid")) {
			GridModuleLayout grid = new GridModuleLayout(this, activity);
			// Math.max guards against a column count of 0 or below, which would break the grid.
			grid.gridView.setNumColumns(Math.max(1, config.columns));
			grid.gridView.setAdapter(new ModuleGridAdapter(this, activity, items, 0, config));
			grid.gridView.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(grid);
		} else if (module.kind.equals("list")) {
			ListModuleLayout list = new ListModuleLayout(this, activity);
			list.listView.setAdapter(new PageAdapter(this, activity, items, config));
			list.listView.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(list);
		} else if (module.kind.equals("frameImage") || module.kind.equals("frameText")) {
			int columns = Math.max(1, config.columns);
			// With a screen width of 720 and 3 columns, each tile image is loaded 240 pixels wide.
			int width = activity.screenWidth / columns;
			LinearLayout row = null;
			for (int i = 0; i < items.size(); i++) {
				ModuleData data = (ModuleData) items.get(i);
				View tile;
				if (module.kind.equals("frameImage")) {
					FrameImageTileLayout image = new FrameImageTileLayout(this, activity);
					activity.imageLoader.loadImage(activity, AppUtil.getImageUrlForWidth(activity,
							data.imageUrl, width), image.imageView, activity.defaultImage, width, 0,
							null, 0);
					image.imageView.setOnClickListener(new ModuleItemClickHandler(this, data));
					tile = image;
				} else {
					FrameTextLayout text = new FrameTextLayout(this, activity, config, opensThisPage(data));
					text.textView.setText(data.title);
					text.textView.setOnClickListener(new ModuleItemClickHandler(this, data));
					tile = text;
				}
				tile.setPadding(4, 4, 4, 4);
				// A new row starts every columns items; with 5 items in 3 columns, the second row
				// holds two tiles.
				if (i % columns == 0) {
					row = new LinearLayout(activity);
					addView(row);
				}
				// A width of 0 with weight 1 shares the row equally among its tiles, so in a short
				// last row each tile comes out wider than its loaded width.
				row.addView(tile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
		} else if (module.kind.equals("pages")) {
			PageViews pages = new PageViews(this, activity);
			PageAdapter adapter = new PageAdapter(this, activity, items, config);
			// Slides a page up from one own height below its place to where it rests.
			config.switchAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
					Animation.RELATIVE_TO_SELF, 0);
			// The slide lasts 500 ms.
			config.switchAnimation.setDuration(500);
			pageCount = items.size();
			switchHandler = new PageSwitchHandler(this, pageCount, pages, config, adapter, null);
			// The first page is placed at once, so the module is not blank before the first
			// switch.
			if (pageCount > 0)
				pages.roller.firstPage.addView(adapter.getView(0, null, null));
			addView(pages);
		} else if (module.kind.equals("search")) {
			SearchBarLayout bar = new SearchBarLayout(this, activity);
			bar.searchButton.setOnClickListener(new SearchClickListener(this, bar, config));
			addView(bar);
		} else if (module.kind.equals("images")) {
			LayoutImageView images = new LayoutImageView(activity);
			images.setSources(activity, module.images, activity.screenWidth);
			addView(images);
		} else if (module.kind.equals("layout")) {
			addView(new AspectContentLayout(this, activity, module.layout));
		}
	}

	/** Whether the tile's action opens the page shown, which marks its frame selected. */
	private boolean opensThisPage(ModuleData data) {
		// Compares only the first action's pageUrl with the item's; with no item or no actions the
		// frame is not selected.
		return item != null && data.actionItems.size() > 0
				&& item.pageUrl.equals(((ActionItem) data.actionItems.get(0)).pageUrl);
	}

	/** Starts the page switching again from now, when there are pages to switch. */
	public void startSwitching() {
		// Cancels any running timer first, so repeated calls never leave two timers turning pages.
		stopSwitching();
		// With fewer than two pages there is nothing to switch to.
		if (pageCount < 2)
			return;
		// A daemon timer, so it does not keep the process alive.
		switchTimer = new Timer(true);
		// The first switch comes 5000 ms after the start, then one every 5000 ms.
		switchTimer.schedule(new PageSwitchTask(this), 5000, 5000);
	}

	public void stopSwitching() {
		if (switchTimer != null)
			switchTimer.cancel();
		// Cleared even when no timer was set, so a later startSwitching always starts fresh.
		switchTimer = null;
	}

	public static BaseActivity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static int getScreenWidth(ModulePageLayout layout) {
		return layout.activity.screenWidth;
	}

	/** Per gallery, whether a finger is on it. */
	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	/** Per gallery, whether it shows its first picture. */
	public static ArrayList<Boolean> getFirstPageStates(ModulePageLayout layout) {
		return layout.firstPageStates;
	}

	public static int getCurrentPage(ModulePageLayout layout) {
		return layout.currentPage;
	}

	public static void setCurrentPage(ModulePageLayout layout, int page) {
		layout.currentPage = page;
	}

	public static void incrementPage(ModulePageLayout layout) {
		layout.currentPage++;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	/** The picture shown while an image loads. */
	public static Bitmap getImageHandler(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	/** The corner radius of text frames, in pixels. */
	public static int getFrameStyle(ModulePageLayout layout) {
		// 4 dp is converted for the screen density, so the frame looks the same on each screen.
		return DensityUtil.dipToPx(layout.activity, 4);
	}

	/**
	 * Whether a gallery is being swiped away from its first picture: the sliding menu then
	 * leaves the swipe to the gallery.
	 */
	public static boolean isLocked(ModulePageLayout layout) {
		// With touchStates [true] and firstPageStates [false], the single gallery is touched away
		// from its first picture, so this returns true.
		for (int i = 0; i < layout.touchStates.size(); i++)
			if (layout.touchStates.get(i) && !layout.firstPageStates.get(i))
				return true;
		return false;
	}
}
