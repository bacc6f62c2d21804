package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo the photo picker (action 200007) returns in "SelectedPics": its file and how far its
 * upload has got (100: done), which goes back and forth with the picker.
 */
public final class PickedPhoto implements Parcelable {

	public String path;

	/**
	 * Not written by the constructor, so a new photo starts at 0.
	 */
	public int uploadProgress;

	public PickedPhoto(String path) {
		this.path = path;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match createFromParcel's reads: path first, then progress.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(path);
		out.writeInt(uploadProgress);
	}

	public static final Parcelable.Creator<PickedPhoto> CREATOR = new Parcelable.Creator<PickedPhoto>() {
		public PickedPhoto createFromParcel(Parcel in) {
			// Reads in the order writeToParcel wrote them.
			PickedPhoto photo = new PickedPhoto(in.readString());
			photo.uploadProgress = in.readInt();
			return photo;
		}

		public PickedPhoto[] newArray(int size) {
			return new PickedPhoto[size];
		}
	};
}
