/*
 * Runnable that records a counter update on the owning personal center view. It flags the shared
 * counter state as updated, increments the stored count into the followers label, switches the
 * hint text, and copies any non-null data from the supplied info into that state.
 */
package unnamed;

import cn.ralrotra.client795790.view.WeShopPersonalCenterView;

final class CounterUpdateTask implements Runnable {
    private PersonalCenterCounter owner;
    private CounterInfo             info;

    CounterUpdateTask(PersonalCenterCounter owner, CounterInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getCounterState(owner.view).updated = true;
        // The stored count grows by one and the label shows the new count.
        WeShopPersonalCenterView.getCounterLabel(owner.view).setText(
                WeShopPersonalCenterView.getContext(owner.view).getResources().getString(R.string.followers_label)
                        + " " + ++WeShopPersonalCenterView.getCounterState(owner.view).count);
        WeShopPersonalCenterView.getHintLabel(owner.view).setText(
                WeShopPersonalCenterView.getContext(owner.view).getResources().getString(R.string.following_hint));
        // A null data field leaves the state's earlier data in place rather than clearing it.
        if (info.data != null) {
            WeShopPersonalCenterView.getCounterState(owner.view).data = info.data;
        }
    }
}
