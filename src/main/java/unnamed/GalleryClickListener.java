/*
 * Tapping a gallery image switches the gallery to mode 1, sets the image's URL as the pending
 * request, marks the gallery busy, shows a new loading dialog and runs the gallery's loader on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client795790.view.CListGalleryView;

final class GalleryClickListener
	implements android.view.View.OnClickListener
{

	GalleryClickListener(GalleryAdapter galleryAdapter, GridItem gridItem)
	{
		super();
		adapter = galleryAdapter;
		image = gridItem;
	}
	
	public final void onClick(View view)
	{  
	  CListGalleryView.setMode(adapter.view, 1);
	  CListGalleryView.getPendingRequest(adapter.view).requestUrl = image.url;
	  CListGalleryView.setBusy(adapter.view, true);
	  CListGalleryView.setDialog(adapter.view, LoadingDialog.create(view.getContext()));
	  CListGalleryView.getDialog(adapter.view).show();
	  new Thread(CListGalleryView.getLoader(adapter.view)).start();
	}

	private GalleryAdapter adapter;
	private GridItem image;
}
