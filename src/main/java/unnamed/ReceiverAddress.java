package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A receiver address of the logged-in user: the region ids (0 = not chosen), the street, the
 * receiver and the full address as shown ("province city district street").
 */
public final class ReceiverAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;

	public boolean isDefault;

	public String fullAddress = "";

	public int province;

	public int city;

	public int district;

	public String address = "";

	public String receiverName = "";

	public String mobileNumber = "";

	public String postCode = "";

	public String areaCode = "";

	public String phoneNumber = "";

	public String phoneExt = "";

	/**
	 * An empty address: region ids 0, meaning not chosen, and empty strings rather than null.
	 */
	public ReceiverAddress() {
	}

	/**
	 * Missing keys give 0, false or an empty string, so the object is always fully filled.
	 */
	public ReceiverAddress(JSONObject json) {
		id = json.optInt("id");
		isDefault = json.optBoolean("isDefault");
		fullAddress = json.optString("fullAddress");
		province = json.optInt("province");
		city = json.optInt("city");
		district = json.optInt("district");
		address = json.optString("address");
		receiverName = json.optString("receiverName");
		mobileNumber = json.optString("mobileNumber");
		postCode = json.optString("postCode");
		areaCode = json.optString("areaCode");
		phoneNumber = json.optString("phoneNumber");
		phoneExt = json.optString("phoneExt");
	}
}
