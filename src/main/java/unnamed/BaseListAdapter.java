package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client795790.BaseActivity;

/**
 * An adapter over a list of rows whose subclasses make each row's view in
 * {@link #getItemView(int, View, ViewGroup)}.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	/**
	 * The arguments are not stored here; subclasses keep what they need.
	 */
	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List list) {
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row view comes from the subclass; this class keeps neither the list nor the
		// config.
		return getItemView(position, convertView, parent);
	}
}
