package lorsalor.app.falcontracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's values in the default SharedPreferences.
 */
public class Settings
{
	/**
	 * With the custom time flag set the custom time is used, otherwise the chosen interval; both
	 * are stored in minutes. Tracking is enabled when the value is above 0 and a contact is set.
	 */
	public static IntervalOrCustomTimeResult getTrackingIntervalOrCustomTime(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean bCustomTime = prefs.getBoolean(context.getString(R.string.pref_key_custom_time_flag), false);
		String strValue = prefs.getString(context.getString(bCustomTime ? R.string.pref_key_custom_time_value
		                                                                : R.string.pref_key_interval), "0");
		long lValue;
		try
		{
			lValue = Long.parseLong(strValue) * 60 * 1000;
		}
		catch (NumberFormatException e)
		{
			// An empty or non-numeric value counts as 0.
			lValue = 0;
		}
		String strContact = prefs.getString(context.getString(R.string.pref_key_contact), "");
		return new IntervalOrCustomTimeResult(lValue > 0 && strContact.length() > 0, bCustomTime, lValue);
	}

	public static boolean getReadMeFlag(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(context.getString(R.string.pref_key_readme_flag), false);
	}

	public static void setReadMeFlag(Context context, boolean flag)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(context.getString(R.string.pref_key_readme_flag), flag).commit();
	}
}
