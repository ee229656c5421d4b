package lorsalor.library.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import lorsalor.app.falcontracker.OnAlarmReceiver;

/**
 * Schedules the repeating tracking alarm that OnAlarmReceiver receives.
 */
public class AlarmUtils
{
	/**
	 * The first alarm fires one interval from now, then every interval.
	 */
	public static void startAlarm(Context context, long interval)
	{
		AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, 
				         interval, getAlarmIntent(context));
	}

	public static void cancelAlarm(Context context)
	{
		AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		mgr.cancel(getAlarmIntent(context));
	}

	private static PendingIntent getAlarmIntent(Context context)
	{
		return PendingIntent.getBroadcast(context, 0, new Intent(context, OnAlarmReceiver.class), 0);
	}
}
