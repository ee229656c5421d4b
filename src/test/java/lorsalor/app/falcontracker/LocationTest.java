package lorsalor.app.falcontracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

/** The button, the progress dialog and the list, through MainActivity and the bound service. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest
{
	private LocationService mService;
	private ShadowLocationManager mLocMgr;
	private ActivityController<MainActivity> mController;

	@Before
	public void setUp()
	{
		mService = Start.bindService();
		mLocMgr = shadowOf((LocationManager)mService.getSystemService(Context.LOCATION_SERVICE));
		mController = Start.startMain();
	}

	static Location fix(String provider, float accuracy)
	{
		Location loc = new Location(provider);
		loc.setLatitude(51.50741);
		loc.setLongitude(-0.12776);
		loc.setTime(1700000000000L);
		if (accuracy > 0)
		{
			loc.setAccuracy(accuracy);
		}
		return loc;
	}

	private void click()
	{
		mController.get().findViewById(R.id.getLocBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void simulate(Location loc)
	{
		mLocMgr.simulateLocation(loc);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list()
	{
		return (ListView)mController.get().findViewById(R.id.list);
	}

	private String row(int position)
	{
		return Start.row(list(), position);
	}

	@Test
	public void fixesGoToTheTopOfTheList()
	{
		assertEquals(0, list().getCount());
		Address addr = new Address(Locale.UK);
		addr.setAddressLine(0, "10 Downing St");
		addr.setAddressLine(1, "London");
		shadowOf(mService.mGeocoder).setFromLocation(Arrays.asList(addr));
		click();
		ProgressDialog dialog = (ProgressDialog)ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(mService.getString(R.string.traking_dlg_message), shadowOf(dialog).getMessage());
		simulate(fix(LocationManager.GPS_PROVIDER, 12.6f));
		assertFalse(dialog.isShowing());
		String strTime = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(1700000000000L);
		assertEquals(strTime + " | gps | 13m | 51.5074 | -0.1278 | 10 Downing St, London", row(0));

		mLocMgr.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		click();
		simulate(fix(LocationManager.NETWORK_PROVIDER, 0));
		assertEquals(2, list().getCount());
		assertEquals(strTime + " | network | NA | 51.5074 | -0.1278 | 10 Downing St, London", row(0));
	}

	@Test
	public void failuresGiveTheirRows()
	{
		shadowOf(mService.mGeocoder).setErrorMessage("no network");
		click();
		simulate(fix(LocationManager.GPS_PROVIDER, 5));
		assertTrue(row(0).endsWith(" | gps | 5m | 51.5074 | -0.1278 | " + mService.getString(R.string.geocoder_error)));

		click();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationService.TIME_LIMIT));
		assertTrue(row(0).endsWith(" | " + mService.getString(R.string.tracking_error)));

		mLocMgr.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		click();
		assertTrue(row(0).endsWith(" | " + mService.getString(R.string.no_provider)));
		assertEquals(3, list().getCount());
	}

	@Test
	public void cancelAddsNoRow()
	{
		click();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ProgressDialog)dialog).getButton(ProgressDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		simulate(fix(LocationManager.GPS_PROVIDER, 5));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationService.TIME_LIMIT));
		assertFalse(dialog.isShowing());
		assertEquals(0, list().getCount());
	}

	@Test
	public void rotationKeepsTrackingAndTheFixLandsOnce()
	{
		click();
		simulate(fix(LocationManager.GPS_PROVIDER, 5));
		click();
		Dialog dialog = ShadowDialog.getLatestDialog();
		mController.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, shadowOf(mService.getApplication()).getReceiversForIntent(
				new Intent("lorsalor.app.falcontracker.LocationUpdateEvent")).size());
		simulate(fix(LocationManager.GPS_PROVIDER, 5));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, list().getCount());
	}
}
