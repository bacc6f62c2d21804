package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;

import java.io.File;
import java.util.Arrays;

import cn.ralrotra.client795790.AlbumActivity;

/**
 * The album: the files of the device's pictures directory by name, one per page, paged by
 * swiping; the title shows the name of the one in view.
 */
public final class AlbumView extends Gallery implements AdapterView.OnItemSelectedListener {
	private AlbumActivity activity;
	private String[] fileNames;

	public AlbumView(AlbumActivity activity, Context context) {
		super(context);
		this.activity = activity;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		File directory = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES);
		fileNames = directory.list();
		// list() gives null when the directory is missing or cannot be read; the album is then
		// empty rather than failing.
		if (fileNames == null)
			fileNames = new String[0];
		// The array is sorted in place before the adapter gets it. Pages and the titles in
		// onItemSelected then share one order.
		Arrays.sort(fileNames);
		setAdapter(new AlbumAdapter(context, directory, fileNames));
		setOnItemSelectedListener(this);
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.titleText.setText(fileNames[position]);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
