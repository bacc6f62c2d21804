package cn.ralrotra.client795790.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.DensityUtil;
import unnamed.ListViewClickListener;
import unnamed.LoadMoreFooter;
import unnamed.RefreshHeader;

/**
 * A list that refreshes when its top is pulled down past the header's height and loads more when
 * its end is pulled up far enough or its footer is tapped. It tells its listener, which ends each
 * with {@link #stopRefresh()} or {@link #stopLoadMore()}.
 */
public class XListView extends ListView {

	/** Told when the list is to be refreshed or to load more. */
	public interface Listener {
		void onRefresh();

		void onLoadMore();
	}

	/** A pull moves the header or footer by the finger's distance divided by this. */
	private static final float PULL_RATIO = 1.8f;

	private RefreshHeader header;

	private LoadMoreFooter footer;

	private int headerHeight;

	private int loadMoreDistance;

	private Listener listener;

	private float lastY = -1;

	private boolean refreshing;

	private boolean loadingMore;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new RefreshHeader(this, context);
		addHeaderView(header);
		footer = new LoadMoreFooter(this, context);
		footer.setOnClickListener(new ListViewClickListener(this));
		addFooterView(footer);
		// Heights past 60 dp of header or 50 dp of footer margin trigger a refresh or a load.
		headerHeight = DensityUtil.dipToPx(context, 60);
		loadMoreDistance = DensityUtil.dipToPx(context, 50);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A 90 px finger move shifts the header or footer by 50 px.
			float dy = (event.getRawY() - lastY) / PULL_RATIO;
			lastY = event.getRawY();
			// The header only moves at the top of the list; once it shows, upward moves shrink it
			// too.
			if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || dy > 0)) {
				header.setVisibleHeight(header.getVisibleHeight() + (int) dy);
				if (!refreshing)
					header.setState(header.getVisibleHeight() > headerHeight ? 1 : 0);
			} else if (getLastVisiblePosition() == getCount() - 1
					&& (footer.getBottomMargin() > 0 || dy < 0)) {
				// An upward pull (negative dy) grows the footer's margin.
				footer.setBottomMargin(footer.getBottomMargin() - (int) dy);
				if (!loadingMore)
					footer.setState(footer.getBottomMargin() > loadMoreDistance ? 1 : 3);
			}
			break;
		// Every action other than down and move, including up and cancel, ends the pull.
		default:
			if (getFirstVisiblePosition() == 0) {
				if (!refreshing && header.getVisibleHeight() > headerHeight) {
					refreshing = true;
					header.setState(2);
					if (listener != null)
						listener.onRefresh();
				}
				// A refresh keeps the header open at its full height until stopRefresh; otherwise
				// it folds away.
				header.setVisibleHeight(refreshing ? headerHeight : 0);
			}
			if (footer.getBottomMargin() > loadMoreDistance)
				loadMore();
			// The footer always snaps back on release.
			footer.setBottomMargin(0);
			break;
		}
		// Every event still reaches the list, so it scrolls as usual.
		return super.onTouchEvent(event);
	}

	/** Shows the footer loading and asks the listener for more, unless it is loading already. */
	public void loadMore() {
		// Covers both a release past the distance and a footer tap.
		if (loadingMore)
			return;
		loadingMore = true;
		footer.setState(2);
		if (listener != null)
			listener.onLoadMore();
	}

	/** Ends a refresh: the header folds away. */
	public void stopRefresh() {
		refreshing = false;
		header.setState(0);
		header.setVisibleHeight(0);
	}

	/** Ends loading more: the footer shows its hint again. */
	public void stopLoadMore() {
		loadingMore = false;
		footer.setState(3);
	}
}
