/*
 * Turns a logistics query response into list rows with day labels, plus an elapsed-time summary.
 * On success it walks the items in order and uses the view's year, month and day fields to hold
 * the day of the previous parsed item. An item whose day differs gets a month-day label, and an
 * item on the same day gets an empty one. It then gives the changed list to the view's adapter and
 * writes the days and hours since the last item's time into the total view. On failure it posts
 * LogisticFailureTask.
 */
package unnamed;

import cn.ralrotra.client795790.R;
import cn.ralrotra.client795790.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultTask implements Runnable
{
    final LogisticQueryTask query;
    final LogisticResponse result;
    
    LogisticResultTask(final LogisticQueryTask query, final LogisticResponse result) {
        this.query = query;
        this.result = result;
    }
    
    @Override
    public final void run() {
        if (this.result.status.success) {
            int n;
            // The loop sets n = i at the end of the body and then i = n + 1, so it steps by one
            // over every index.
            for (int i = 0; i < this.result.data.items.size(); i = n + 1) {
                try {
                    final LogisticItem item = (LogisticItem)this.result.data.items.get(i);
                    // If the parser rejects the time, ParseException skips this item. Its display
                    // is left as it was, and the stored day stays that of the last item that
                    // parsed.
                    final Date parse = WeShopLogisticView.getDateParser(this.query.clickListener.view).parse(item.time);
                    // Only the first entry of each day shows its date label
                    if (i == 0) {
                        WeShopLogisticView.setYear(this.query.clickListener.view, parse.getYear());
                        WeShopLogisticView.setMonth(this.query.clickListener.view, parse.getMonth());
                        WeShopLogisticView.setDay(this.query.clickListener.view, parse.getDate());
                        // The label is the text between the first '-' and the first space. For a
                        // value shaped year-month-day, a space, then a time, that is the month-day
                        // part.
                        item.display = item.time.substring(1 + item.time.indexOf("-"), item.time.indexOf(" "));
                    }
                    else {
                        // All three fields match the stored ones only when the item falls on the
                        // same calendar day as the previous parsed item, so its label is blanked.
                        if (WeShopLogisticView.getYear(this.query.clickListener.view) == parse.getYear() && WeShopLogisticView.getMonth(this.query.clickListener.view) == parse.getMonth() && WeShopLogisticView.getDay(this.query.clickListener.view) == parse.getDate()) {
                            item.display = "";
                        }
                        else {
                            WeShopLogisticView.setYear(this.query.clickListener.view, parse.getYear());
                            WeShopLogisticView.setMonth(this.query.clickListener.view, parse.getMonth());
                            WeShopLogisticView.setDay(this.query.clickListener.view, parse.getDate());
                            item.display = item.time.substring(1 + item.time.indexOf("-"), item.time.indexOf(" "));
                        }
                    }
                    // Every entry that shows a date, the first too, may get the today or yesterday label.
                        if (!item.display.equals("")) {
                            final Date date = new Date();
                            // Date.getYear counts from 1900 and getMonth starts at zero. Both
                            // sides use the same getters, so equal values still mean the same day.
                            if (parse.getYear() == date.getYear() && parse.getMonth() == date.getMonth() && parse.getDate() == date.getDate()) {
                                item.display = WeShopLogisticView.getActivity(this.query.clickListener.view).getString(R.string.logistic_label_today);
                            }
                            final CalendarHelper calendarHelper = new CalendarHelper(parse);
                            // If the entry's date plus one day is today, the entry is labelled yesterday.
                            calendarHelper.addDays(1);
                            if (calendarHelper.getYear() == date.getYear() && calendarHelper.getMonth() == date.getMonth() && calendarHelper.getDay() == date.getDate()) {
                                item.display = WeShopLogisticView.getActivity(this.query.clickListener.view).getString(R.string.logistic_label_tomorrow);
                            }
                        }
                }
                catch (ParseException ex) {
                    ex.printStackTrace();
                }
                n = i;
            }
            // The adapter receives the same list object whose display fields were just set.
            WeShopLogisticView.getAdapter(this.query.clickListener.view).setItems(this.result.data.items);
            WeShopLogisticView.getAdapter(this.query.clickListener.view).notifyDataSetChanged();
            try {
                if (this.result.data.items.size() > 0) {
                    final Date date2 = new Date();
                    // These calls replace the per-day state left by the loop with today's date.
                    WeShopLogisticView.setYear(this.query.clickListener.view, date2.getYear());
                    WeShopLogisticView.setMonth(this.query.clickListener.view, date2.getMonth());
                    WeShopLogisticView.setDay(this.query.clickListener.view, date2.getDate());
                    // Elapsed days and remaining hours since the oldest entry
                    final long days = (date2.getTime() - WeShopLogisticView.getDateParser(this.query.clickListener.view).parse(((LogisticItem)this.result.data.items.get(-1 + this.result.data.items.size())).time).getTime()) / 1000L / 24L / 60L / 60L;
                    // Hours are the whole elapsed hours minus the hours already counted in days.
                    // For a time in the past this keeps them from 0 to 23.
                    final long hours = (date2.getTime() - WeShopLogisticView.getDateParser(this.query.clickListener.view).parse(((LogisticItem)this.result.data.items.get(-1 + this.result.data.items.size())).time).getTime()) / 1000L / 60L / 60L - 24L * days;
                    // In the logistic_count string, '#' is replaced by the days and '*' by the
                    // hours.
                    WeShopLogisticView.getTotalView(this.query.clickListener.view).setText(WeShopLogisticView.getActivity(this.query.clickListener.view).getString(R.string.logistic_count).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
                }
            }
            catch (ParseException ex2) {
                ex2.printStackTrace();
            }
        }
        else {
            // The failure display is posted to the view's handler rather than run inline, so it
            // runs after this task returns.
            WeShopLogisticView.getUiHandler(this.query.clickListener.view).post(new LogisticFailureTask(this));
        }
    }
}
