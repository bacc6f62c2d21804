// Stand-in for the Baidu map SDK's LocationData: the position shown by MyLocationOverlay.
package com.baidu.mapapi.map;

public class LocationData {
	/** Degrees. */
	public double latitude;
	/** Degrees. */
	public double longitude;
	/** Metres. */
	public float accuracy;
	/** Degrees. */
	public float direction;
}
