package lorsalor.app.falcontracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import lorsalor.library.common.AlarmUtils;

/** The alarm's fix sent by SMS to the contact, under the wake lock. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest
{
	private Application mApp = RuntimeEnvironment.getApplication();

	@Before
	public void setUp()
	{
		PreferenceManager.getDefaultSharedPreferences(mApp).edit()
				.putString(mApp.getString(R.string.pref_key_contact), "5551234").commit();
	}

	/** Fires the alarm and starts the service that OnAlarmReceiver asks for. */
	private LocationService fireAlarm() throws Exception
	{
		AlarmUtils.startAlarm(mApp, 60000);
		shadowOf((AlarmManager)mApp.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ManualWakefulService.lockStatic.isHeld());
		Intent started = shadowOf(mApp).getNextStartedService();
		assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
	}

	private String sentSms(LocationService service)
	{
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("5551234", sms.getDestinationAddress());
		assertFalse(ManualWakefulService.lockStatic.isHeld());
		assertTrue(shadowOf(service).isStoppedBySelf());
		for (Intent broadcast : shadowOf(mApp).getBroadcastIntents())
		{
			assertNotEquals("lorsalor.app.falcontracker.LocationUpdateEvent", broadcast.getAction());
		}
		return String.join("", sms.getParts());
	}

	@Test
	public void alarmSendsTheFixBySms() throws Exception
	{
		LocationService service = fireAlarm();
		shadowOf((LocationManager)mApp.getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(LocationTest.fix(LocationManager.GPS_PROVIDER, 12.6f));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("51.5074, -0.1278 (13m) " + mApp.getString(R.string.geocoder_error), sentSms(service));
	}

	@Test
	public void noProviderSendsItsMessage() throws Exception
	{
		shadowOf((LocationManager)mApp.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		LocationService service = fireAlarm();
		assertEquals(mApp.getString(R.string.no_provider), sentSms(service));
	}
}
