// Stand-in for the Baidu location SDK's BDLocation: one fix in degrees, without radius or direction.
package com.baidu.location;

public class BDLocation {
	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/** Accuracy radius in metres: always 0 here. */
	public float getRadius() {
		return 0;
	}

	/** Heading in degrees (the SDK's spelling): always 0 here. */
	public float getDerect() {
		return 0;
	}
}
