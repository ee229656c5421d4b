package lorsalor.app.falcontracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lorsalor.library.common.AlarmUtils;
import lorsalor.library.debug.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Alarms do not survive a reboot, so this rebuilds the tracking alarm from the saved settings
 * after boot.
 */
public class OnBootReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Logger.d("falcontracker", "lorsalor.app.falcontracker.OnBootReceiver.onReceive", "OnBootReceiver");
            // Schedule or cancel the periodic tracking alarm from the saved settings.
			IntervalOrCustomTimeResult result = Settings.getTrackingIntervalOrCustomTime(context);
    		Logger.d("falcontracker", 
				     "lorsalor.app.falcontracker.OnBootReceiver.onReceive", 
					 "Tracking Enabled :" + result.getEnabled());
			Logger.d("falcontracker",
					 "lorsalor.app.falcontracker.OnBootReceiver.onReceive",
					 "Custom Time Enabled :" + result.getCustomTimeEnabled());
			// The value is logged as a date even when it holds an interval rather than a custom
			// time.
			Calendar calendar =  Calendar.getInstance();
			calendar.setTimeInMillis(result.getIntervalOrCustomTime());
			DateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
			Logger.d("falcontracker",
					 "lorsalor.app.falcontracker.OnBootReceiver.onReceive",
					 "Interval or Custom Time value:" + formatter.format(calendar.getTime()));
    		// Follows the same rule as the settings listener in MainActivity: enabled starts the
    		// alarm with the stored value, disabled cancels it.
    		if (result.getEnabled())
    		{
    			AlarmUtils.startAlarm(context, result.getIntervalOrCustomTime());	    			
    		}
    		else
    		{
	    		AlarmUtils.cancelAlarm(context);
    		}
	}	
}
