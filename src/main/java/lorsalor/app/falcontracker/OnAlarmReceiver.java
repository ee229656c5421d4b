package lorsalor.app.falcontracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lorsalor.library.debug.Logger;

import java.util.Date;

// BroadcastReceiver to receive the alarm.
public class OnAlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
        Logger.d("falcontracker",
		         "lorsalor.app.falcontracker.OnAlarmReceiver.onReceive",
				 "Alarm trigger at:" + new Date());
        // Acquire the lock to allow service to execute action.
        ManualWakefulService.acquireStaticLock(context);
        // Pass the alarm expired message to the LocationService.
        Intent i = new Intent(context, LocationService.class);
		// These extras mark the start as alarm-driven and in the background. The lock is taken
		// before startService so the device stays awake until the service runs.
		i.putExtra("lorsalor.app.falcontracker.IsAlarmExpired", true);
        i.putExtra("lorsalor.app.falcontracker.IsBackgroundTriggered", true);
        context.startService(i);		
	}
}
