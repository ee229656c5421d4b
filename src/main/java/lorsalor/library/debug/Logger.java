package lorsalor.library.debug;

import android.util.Log;

/**
 * Logs through android.util.Log; debug messages only while DEBUG_ON is set.
 */
public class Logger
{
	public static boolean DEBUG_ON = false;

	public static void d(String tag, String where, String message)
	{
		if (DEBUG_ON)
		{
			Log.d(tag, where + ": " + message);
		}
	}

	public static void e(String tag, String where, String message, Throwable t)
	{
		Log.e(tag, where + ": " + message, t);
	}
}
