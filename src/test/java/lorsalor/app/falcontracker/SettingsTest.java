package lorsalor.app.falcontracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/** The settings screen and the tracking alarm that it schedules. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	private Application mApp = RuntimeEnvironment.getApplication();
	private SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mApp);

	private void put(int keyId, Object value)
	{
		SharedPreferences.Editor editor = mPrefs.edit();
		if (value instanceof Boolean)
		{
			editor.putBoolean(mApp.getString(keyId), (Boolean)value);
		}
		else
		{
			editor.putString(mApp.getString(keyId), (String)value);
		}
		editor.commit();
	}

	/** The one alarm's interval in minutes, or 0 when no alarm is set. */
	private static long alarmMinutes()
	{
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager)RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
		if (alarms.isEmpty())
		{
			return 0;
		}
		assertEquals(1, alarms.size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).type);
		assertEquals(OnAlarmReceiver.class.getName(), shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
		return alarms.get(0).interval / 60000;
	}

	@Test
	public void settingsMenuShowsThePreferences()
	{
		Start.bindService();
		MainActivity main = Start.startMain().get();
		shadowOf(main).clickMenuItem(Menu.FIRST + 1);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(EditPreferences.class.getName(), started.getComponent().getClassName());
		PreferenceActivity prefs = Robolectric.buildActivity(EditPreferences.class, started).setup().get();
		assertTrue(prefs.findPreference(main.getString(R.string.pref_key_interval)) instanceof ListPreference);
		assertTrue(prefs.findPreference(main.getString(R.string.pref_key_contact)) instanceof EditTextPreference);
	}

	@Test
	public void changesScheduleOrCancelTheAlarm()
	{
		Start.bindService();
		Start.startMain();
		put(R.string.pref_key_interval, "15");
		assertEquals(0, alarmMinutes());
		put(R.string.pref_key_contact, "5551234");
		assertEquals(15, alarmMinutes());
		put(R.string.pref_key_custom_time_value, "7");
		put(R.string.pref_key_custom_time_flag, true);
		assertEquals(7, alarmMinutes());
		put(R.string.pref_key_custom_time_value, "seven");
		assertEquals(0, alarmMinutes());
		put(R.string.pref_key_custom_time_flag, false);
		assertEquals(15, alarmMinutes());
		put(R.string.pref_key_interval, "0");
		assertEquals(0, alarmMinutes());
		put(R.string.pref_key_interval, "30");
		put(R.string.pref_key_contact, "");
		assertEquals(0, alarmMinutes());
	}

	@Test
	public void bootSchedulesFromTheSavedSettings()
	{
		put(R.string.pref_key_interval, "60");
		put(R.string.pref_key_contact, "5551234");
		mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60, alarmMinutes());
	}
}
