package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while started and tells its listener of a shake: an acceleration of
 * more than 2.5 g, at most once a second.
 */
public final class ShakeDetector implements SensorEventListener {

	private static final float SHAKE_G = 2.5F;

	private static final long SHAKE_GAP_NS = 1000000000L;

	private final SensorManager sensorManager;

	private final ShakeListener listener;

	/** The time of the last shake told (event time, ns). */
	private long lastShake;

	public ShakeDetector(Context context, ShakeListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listener = listener;
	}

	public void start() {
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		// Unregisters this listener from every sensor it is on.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Magnitude in g including gravity, so rest reads about 1; e.g. (0, 0, 29.4) gives about
		// 3.0.
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// Timestamps are in ns, so 1e9 is one second. lastShake starts at 0, so the first strong
		// reading counts.
		if (g > SHAKE_G && event.timestamp - lastShake > SHAKE_GAP_NS) {
			lastShake = event.timestamp;
			listener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
