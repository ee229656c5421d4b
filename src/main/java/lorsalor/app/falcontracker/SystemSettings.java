package lorsalor.app.falcontracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;

public class SystemSettings
{
	/**
	 * Warns when neither GPS nor network location is enabled; the dialog's button opens the
	 * system's location settings.
	 */
	public static void checkLocationSettings(final Activity activity)
	{
		LocationManager locMgr = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
		if (!locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER) && 
			!locMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
		{
			new AlertDialog.Builder(activity)
				.setTitle(R.string.warning_dialog_title)
				.setMessage(R.string.no_location_message)
				.setPositiveButton("Settings", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.show();
		}
	}
}
