/*
 * Tests the map, place card and shake screens. open runs a list action from a bare host
 * BaseActivity and builds whichever activity class the started intent names, so tests see the
 * class the action chose. Map tests wait for the overlay, then tap markers at fixed GeoPoints.
 * Location tests feed BDLocation fixes straight to the view's location client. Shake tests send a
 * synthetic accelerometer event through the shadow SensorManager, which relies on the sensor that
 * setUp registers. The last test calls the map manager's general listener directly.
 */
package cn.ralrotra.client795790;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client795790.view.CListGMapView;
import cn.ralrotra.client795790.view.CListMapView;
import cn.ralrotra.client795790.view.CShakeView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ModulePage;

/**
 * Map lists, the place card and shake lists on the stub server's lists 7 (places), 8 and 9
 * (draws), opened as the app opens a list: an action of mainType 2 run through ActionHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class MapShakeTest {

	/**
	 * Microdegree coordinates (30.25, 120.15) of the Lakeside marker, which is also the map's
	 * initial centre.
	 */
	private static final GeoPoint LAKESIDE = new GeoPoint(30250000, 120150000);

	/**
	 * Microdegrees for 30.26, 120.165, the Hill Garden marker.
	 */
	private static final GeoPoint GARDEN = new GeoPoint(30260000, 120165000);

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Registers an accelerometer so that shake() can find a default sensor to send its event
		// from.
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@Test
	public void theMapShowsTheEntriesWithCoordinatesAndASecondTapRunsTheAction() throws Exception {
		// Style 10 is the map list. In the default configuration it opens inside a plain
		// BaseActivity, unlike the sw600dp case below.
		BaseActivity screen = open(7, 10);
		assertEquals(BaseActivity.class, screen.getClass());
		CListMapView map = map(screen);
		MapView mapView = CListMapView.getMapView();
		assertEquals(LAKESIDE.getLatitudeE6(), mapView.getMapCenter().getLatitudeE6());
		// Longitude may differ by 1 microdegree from Lakeside's.
		assertEquals(LAKESIDE.getLongitudeE6(), mapView.getMapCenter().getLongitudeE6(), 1);
		assertEquals(2, CListMapView.getOverlayItems(map).size());
		// The garden is the second marker but the third entry: the museum has no coordinates.
		mapView.performTap(GARDEN);
		// The first tap on a marker only shows the popup with its title; the second tap on the
		// same marker runs the entry's action.
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Hill Garden", ((TextView) CListMapView.getPopupView()
				.findViewById(R.id.popuptext)).getText().toString());
		mapView.performTap(GARDEN);
		assertEquals("News", ((ModulePage) StubServer.started(screen).getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void theLocationButtonTogglesFollowingTheFixes() throws Exception {
		CListMapView map = map(open(7, 10));
		View button = CListMapView.getLocationButton(map);
		// The first click starts the location client and shows location_update until a fix
		// arrives. The fix then restores the location background and centres the map, so 30.3
		// becomes 30300000.
		button.performClick();
		StubServer.waitFor(() -> CListMapView.getLocationClient(map).isStarted());
		assertEquals(R.drawable.location_update, shadowOf(button.getBackground()).getCreatedFromResId());
		CListMapView.getLocationClient(map).deliver(fix(30.3, 120.2));
		StubServer.waitFor(() -> shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.location);
		assertEquals(30300000, CListMapView.getMapView().getMapCenter().getLatitudeE6());

		// A second click stops the client. A fix delivered afterwards leaves the centre at
		// 30300000.
		button.performClick();
		StubServer.waitFor(() -> !CListMapView.getLocationClient(map).isStarted());
		CListMapView.getLocationClient(map).deliver(fix(31.0, 121.0));
		assertEquals(30300000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
	}

	@Test
	public void thePlaceCardShowsThePlaceAndDialsItsPhone() throws Exception {
		BaseActivity screen = open(7, 10);
		map(screen);
		// Two taps on Lakeside run its action, which opens MapCardActivity with the place's
		// details.
		CListMapView.getMapView().performTap(LAKESIDE);
		CListMapView.getMapView().performTap(LAKESIDE);
		Intent intent = StubServer.started(screen);
		assertEquals(MapCardActivity.class.getName(), intent.getComponent().getClassName());
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		assertEquals("Lakeside Tea House", text(card, R.id.card_memo_title));
		assertEquals("Lakeside Tea House", card.titleText.getText().toString());
		assertEquals("West Lake Teas Ltd.", text(card, R.id.card_company));
		assertEquals("12 Lake Road", text(card, R.id.card_address));
		ImageView image = (ImageView) card.findViewById(R.id.card_img);
		// The card first shows defaultImage; the test waits until the loaded bitmap replaces it.
		StubServer.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap() != card.defaultImage);
		// Clicking the card starts a dial intent with a tel: URI of the place's phone number.
		card.findViewById(R.id.rl_card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-8888-1234", dial.getData().toString());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void theStringsCanOpenTheMapAsAScreenOfItsOwn() throws Exception {
		BaseActivity screen = open(7, 10);
		assertEquals(CListGMapView.class, screen.getClass());
		assertEquals("List 7", screen.titleText.getText().toString());
		assertEquals(2, CListMapView.getOverlayItems(map(screen)).size());
	}

	@Test
	public void aShakeShowsTheDrawnEntryWhichRunsItsAction() throws Exception {
		// Style 11 is the shake list. The result card stays hidden until a shake draws an entry,
		// then shows its title and distance; clicking it runs the entry's action.
		BaseActivity screen = open(8, 11);
		CShakeView shake = (CShakeView) screen.mainLayout.getChildAt(0);
		assertEquals(View.GONE, CShakeView.getResultLayout(shake).getVisibility());
		shake();
		StubServer.waitFor(() -> CShakeView.getResultLayout(shake).getVisibility() == View.VISIBLE);
		assertEquals("Free cup of green tea", CShakeView.getCardTitle(shake).getText().toString());
		assertEquals("Distance: 350 m", CShakeView.getCardDistance(shake).getText().toString());
		CShakeView.getCardLayout(shake).performClick();
		assertEquals("Products", ((ModulePage) StubServer.started(screen).getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void aShakeWithNothingLeftShowsTheShakeFailedDialog() throws Exception {
		// List 9 has nothing left to draw, so a shake shows the shake_fail dialog, and its
		// negative button dismisses it.
		BaseActivity screen = open(9, 11);
		shake();
		AlertDialog dialog = StubServer.dialog();
		assertEquals(screen.getString(R.string.shake_fail), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		StubServer.waitFor(() -> !dialog.isShowing());
	}

	/** Runs a list action of the style from a screen and builds the screen it starts. */
	private static BaseActivity open(int listId, int style) throws Exception {
		// The host exists only to run the action from; its empty intent gives it no list of its
		// own.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
		ActionItem item = new ActionItem();
		item.mainType = ActionHandler.LIST;
		item.actionId = listId;
		item.listStyle = style;
		item.title = "List " + listId;
		ActionHandler.performAction(host, item, null);
		Intent intent = StubServer.started(host);
		@SuppressWarnings("unchecked")
		Class<? extends BaseActivity> type = (Class<? extends BaseActivity>) Class
				.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen's map, once it is set up. */
	private static CListMapView map(BaseActivity screen) throws Exception {
		// Markers are added asynchronously; the overlay being set means they are in place.
		CListMapView map = (CListMapView) screen.mainLayout.getChildAt(0);
		StubServer.waitFor(() -> CListMapView.getOverlay(map) != null);
		return map;
	}

	private static BDLocation fix(double latitude, double longitude) {
		BDLocation location = new BDLocation();
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	/** A hard shake of the device (3 g sideways). */
	private static void shake() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The values are x = 29.4 m/s² (3 × 9.8, the sideways shake), y = 0 and z = 9.8 (gravity).
		// The timestamp of 5,000,000,000 ns is 5 s.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 29.4F, 0, 9.8F }).setTimestamp(5000000000L).build());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void mapErrorsShowTheNetworkToastAndCode300TurnsTheMapOff() throws Exception {
		MKGeneralListener listener = MyApplication.mapManager.getGeneralListener();
		// Network state 2 shows the network_error toast. Permission 200 sets mapPermitted and 300
		// clears it, with two toasts counted across the three calls.
		listener.onGetNetworkState(2);
		assertEquals(MyApplication.instance.getString(R.string.network_error),
				ShadowToast.getTextOfLatestToast());
		listener.onGetPermissionState(200);
		assertTrue(MyApplication.instance.mapPermitted);
		listener.onGetPermissionState(300);
		assertFalse(MyApplication.instance.mapPermitted);
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
