/*
 * Backs a grid with one cell per picked photo plus a final add cell, so index pics.size() is
 * always the add cell. A photo cell decodes the file at the photo's path and shows it at half
 * opacity until its upload progress is exactly 100.
 */
package unnamed;

import java.util.ArrayList;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client795790.view.WeShopEvaluationView;

/**
 * The evaluation's photo grid: each picked photo (PickedPhoto) with its upload progress, and
 * last an "add" cell that opens the picker again.
 */
public final class EvaluationPicAdapter extends BaseAdapter {

	private final WeShopEvaluationView view;

	private final ArrayList pics;

	public EvaluationPicAdapter(WeShopEvaluationView view, ArrayList pics) {
		this.view = view;
		this.pics = pics;
	}

	public int getCount() {
		return pics.size() + 1;
	}

	public Object getItem(int index) {
		// The add cell has no item behind it, so it maps to null.
		return index < pics.size() ? pics.get(index) : null;
	}

	public long getItemId(int index) {
		return index;
	}

	public PickedPhoto getPic(int index) {
		return (PickedPhoto) pics.get(index);
	}

	/**
	 * A new view is built on every call and convertView is ignored, so no cell is recycled.
	 */
	public View getView(int index, View convertView, ViewGroup parent) {
		if (index == pics.size()) {
			TextView add = new TextView(parent.getContext());
			add.setText("+");
			add.setOnClickListener(new PickPhotosClickListener(view));
			return add;
		}
		ImageView image = new ImageView(parent.getContext());
		image.setImageBitmap(BitmapFactory.decodeFile(getPic(index).path));
		image.setAlpha(getPic(index).uploadProgress == 100 ? 1f : 0.5f);
		return image;
	}
}
