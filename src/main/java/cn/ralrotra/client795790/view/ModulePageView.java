package cn.ralrotra.client795790.view;

import android.content.Context;
import android.widget.ScrollView;

import cn.ralrotra.client795790.BaseActivity;
import cn.ralrotra.client795790.component.ModulePageLayout;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.ModulePage;
import unnamed.ModulePageActionCallback;
import unnamed.ModulePageRefreshCallback;

/**
 * A module page in its host: the title, the app's menu when the page names it, and the modules,
 * scrolling as a whole. It reloads from the server when a child screen or the menu's back row
 * asks, and starts its page switching again each time the host resumes.
 */
public class ModulePageView extends ScrollView {

	private BaseActivity activity;

	private ActionItem item;

	private ModulePageLayout layout;

	public ModulePageView(Context context) {
		super(context);
	}

	/** Shows the page that the item opened, in the activity. */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		activity.register(new ModulePageActionCallback(this));
		activity.register(new ModulePageRefreshCallback(this));
		show(page);
	}

	private void show(ModulePage page) {
		activity.setHeaderTitle(page.title, null);
		// An empty menu leaves the app menu as it was; a non-empty one replaces it whole, and the
		// bar is redrawn to match.
		if (page.menu.size() > 0) {
			BaseMenuBar.appMenu.clear();
			BaseMenuBar.appMenu.addAll(page.menu);
			activity.menuBar.refresh();
		}
		// The old layout's switching is stopped before the layout is dropped, so only the shown
		// layout keeps switching.
		if (layout != null)
			layout.stopSwitching();
		removeAllViews();
		layout = new ModulePageLayout(activity, item, page.modules);
		addView(layout);
	}

	/** On the host's resume: the page switching starts again from now. */
	public static void performAction(ModulePageView view) {
		if (view.layout != null)
			view.layout.startSwitching();
	}

	/** Loads the page again from the server and shows it, or the server's message. */
	public static void refresh(final ModulePageView view) {
		// Without an item, bind has not run and there is no page to reload.
		if (view.item == null)
			return;
		new Thread() {
			public void run() {
				try {
					final ModulePage page = AppUtil.loadModulePage(view.activity, view.item.pageUrl,
							view.item.actionParam);
					// The load runs on this new thread; the result is shown through
					// ActionHandler.handler, not here.
					ActionHandler.handler.post(new Runnable() {
						public void run() {
							if (page.status.success)
								view.show(page);
							else
								ActionHandler.showMessage(view.activity, page.status.message,
										page.status);
						}
					});
				} catch (Exception e) {
					// A thrown load is only logged, and the page already shown stays.
					AppUtil.log("ModulePageView", "reload failed: " + e);
				}
			}
		}.start();
	}
}
