/*
 * A region with an id and a name that can be carried in an Intent as a Parcelable or stored as a
 * Serializable.
 */
package unnamed;

import java.io.Serializable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region of the region picker: its id and name.
 */
public final class CityItem implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	public int id;

	public String name = "";

	public CityItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * createFromParcel reads back in the same order, the int first and then the string, so these
	 * writes must keep that order.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in.readInt(), in.readString());
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
