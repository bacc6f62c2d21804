/*
 * Binds the image viewer's control list, a list of ActionItem objects, to rows inflated from the
 * media list layout. Each row shows an icon and label chosen by the item's action type and gets
 * its own click listener. Type 100 returns to the main screen, and type 105 shares the current
 * image. Rows are recycled through an ImageHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.ImageViewerActivity;
import cn.ralrotra.client795790.R;

import java.util.ArrayList;

/**
 * 控制项列表数据绑定
 *
 */
public final class ImageListAdapter extends BaseAdapter {
	/**
	 * Read by the row click listeners to reach the viewer.
	 */
	final ImageViewerActivity activity;
	Context context;
	/**
	 * Raw list whose elements are cast to ActionItem in getView.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * 构造函数
	 *
	 * @param activity 所属页面
	 * @param context  上下文
	 * @param items    内容列表
	 */
	public ImageListAdapter(
			ImageViewerActivity activity,
			Context context,
			ArrayList items
	) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE
		);
	}

	/**
	 * {@inheritDoc}
	 */
	public final int getCount() {
		return this.items.size();
	}

	/**
	 * {@inheritDoc}
	 */
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * {@inheritDoc}
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * {@inheritDoc}
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		// 重利用对象判断
		ImageHolder holder;
		// A recycled view is reused only when its tag is an ImageHolder. Otherwise a fresh row is
		// inflated, and its icon and label views are looked up once and cached in a new holder.
		if (
				convertView == null
				|| convertView.getTag() == null
				|| !(convertView.getTag() instanceof ImageHolder)
		) {
			// 创建重利用对象
			holder = new ImageHolder(this);

			convertView = this.inflater.inflate(
					R.layout.media_list_imageview,
					null
			);

			holder.icon = (ImageView) convertView.findViewById(R.id.IconView);
			holder.label = (TextView) convertView.findViewById(R.id.TitleView);

			convertView.setTag(holder);
		} else {
			// 获取重利用对象
			holder = (ImageHolder) convertView.getTag();
		}
		// 设置行
		switch (((ActionItem) this.items.get(position)).actionType) {
			// 返回主页
			case 100:
				holder.icon.setBackgroundDrawable(
						activity.getResources().getDrawable(
								R.drawable.item_home
						)
				);
				holder.label.setText(
						activity.getResources().getString(R.string.HomePage)
				);
				// A new listener is set each time the row is bound, replacing any listener left
				// from an earlier position of a reused view.
				convertView.setOnClickListener(new MainIntentClickListener(this));
				
				break;
			// 分享
			case 105:
				holder.icon.setBackgroundDrawable(
						activity.getResources().getDrawable(
								R.drawable.item_share
						)
				);
				holder.label.setText(
						activity.getResources().getString(R.string.ShareItem)
				);
				convertView.setOnClickListener(new ExecuteIconClickListener(this));
				
				break;			
		}

		return convertView;
	}
}
