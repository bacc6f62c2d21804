/*
 * Shows one image file per gallery page and fills the page with it. Files resolve against the
 * directory by name.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;

/**
 * The album's pages: one image file of the directory per page, filling the gallery.
 */
public final class AlbumAdapter extends BaseAdapter {
	private Context context;
	private File directory;
	private String[] fileNames;

	public AlbumAdapter(Context context, File directory, String[] fileNames) {
		this.context = context;
		this.directory = directory;
		this.fileNames = fileNames;
	}

	public int getCount() {
		return fileNames.length;
	}

	public Object getItem(int position) {
		return fileNames[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Any reused view gets its layout and scale reset as well, so every page fills the
		// gallery.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
				: new ImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Decodes the file at full size on every call, with no cache; a file that cannot be
		// decoded gives null and leaves the page empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(new File(directory,
				fileNames[position]).getPath()));
		return imageView;
	}
}
