/*
 * Lists one directory. showDirectory sets the title to its path and fills listView with that path
 * followed by each file's path. getItems returns the same list, or null before the first
 * showDirectory.
 */
package cn.ralrotra.client795790;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
	
	public ListView listView;
	private ArrayList items = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		
		mainLayout.addView(new FileListView(this,this));
	}
	
	public static void showDirectory(final FileListActivity myContext, String path, File[] fileArray) {

		// 显示文件目录
		try {
			// 设置总标题
			myContext.titleText.setText(path);
			
			// 列出所有文件路径
			myContext.items = new ArrayList();
			// Index 0 holds the directory itself, so list position n is fileArray[n-1].
			myContext.items.add(path);
			for(File file : fileArray) {
				myContext.items.add(file.getPath());
			}

			// Any failure here, a null fileArray for example, is shown as a long toast with the
			// exception's message.
			myContext.listView.setAdapter(new FileListAdapter(myContext,myContext, myContext.items));

		} catch (Exception e) {
			// 显示异常信息
			Toast.makeText(myContext, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public static ArrayList getItems(FileListActivity myContext) {
		return myContext.items;
		
	}
}
