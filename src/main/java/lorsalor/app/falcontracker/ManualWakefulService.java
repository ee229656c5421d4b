package lorsalor.app.falcontracker;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the device awake from the alarm until the service's background work ends: the receiver
 * acquires the static lock before starting the service, and the service releases it.
 */
public abstract class ManualWakefulService extends Service
{
	static PowerManager.WakeLock lockStatic = null;

	public static synchronized void acquireStaticLock(Context context)
	{
		if (lockStatic == null)
		{
			PowerManager mgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			lockStatic = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "falcontracker:ManualWakefulService");
		}
		lockStatic.acquire();
	}

	protected static synchronized void releaseStaticLock()
	{
		lockStatic.release();
	}
}
