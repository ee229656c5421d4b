package lorsalor.app.falcontracker;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import lorsalor.app.falcontracker.LocationInfo.ErrorCode;
import lorsalor.library.debug.Logger;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Collects one fix from the enabled GPS and network providers and reverse-geocodes it. A
 * collection asked from the screen ends with the location update broadcast; one started by the
 * alarm sends the result by SMS to the contact, releases the wake lock and stops the service.
 */
public class LocationService extends ManualWakefulService
{
	static final long TIME_LIMIT = 2 * 60 * 1000;
	private final IBinder mBinder = new LocalBinder();
	private LocationManager mLocMgr = null;
	Geocoder mGeocoder = null;
	private Handler mHandler = null;
	private LocationInfo mLocResult = null;
	private boolean mbForeground = false;

	public class LocalBinder extends Binder
	{
		LocationService getService()
		{
			return(LocationService.this);
		}
	}

	private LocationListener onLocationChanged = new LocationListener()
	{
		public void onLocationChanged(Location location)
		{
			String strAddr = null;
			try
			{
				List<Address> lstAddr = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if (!lstAddr.isEmpty())
				{
					Address addr = lstAddr.get(0);
					strAddr = addr.getAddressLine(0);
					for (int i = 1; i <= addr.getMaxAddressLineIndex(); i++)
					{
						strAddr += ", " + addr.getAddressLine(i);
					}
				}
			}
			catch (IOException e)
			{
				Logger.e("falcontracker", "lorsalor.app.falcontracker.LocationService.onLocationChanged", e.getMessage(), e);
			}
			// The coordinates are kept when no address is found.
			collectDone(new LocationInfo(strAddr == null ? ErrorCode.GEOCODER_ERROR : ErrorCode.SUCCESS, location, strAddr));
		}
	};

	private Runnable onTimeout = new Runnable()
	{
		public void run()
		{
			collectDone(new LocationInfo(ErrorCode.TIMEOUT));
		}
	};

	@Override
	public void onCreate()
	{
		super.onCreate();
		mLocMgr = (LocationManager)getSystemService(LOCATION_SERVICE);
		mGeocoder = new Geocoder(this);
		mHandler = new Handler();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return(mBinder);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Started by OnAlarmReceiver, which holds the wake lock until the collection ends.
		if (intent != null && intent.getBooleanExtra("lorsalor.app.falcontracker.IsAlarmExpired", false))
		{
			startCollectLocation(!intent.getBooleanExtra("lorsalor.app.falcontracker.IsBackgroundTriggered", false));
		}
		return(START_NOT_STICKY);
	}

	/**
	 * Listens to each enabled provider until the first fix, or TIMEOUT after TIME_LIMIT; with no
	 * provider enabled the result is NO_PROVIDER at once. bForeground: asked from the screen.
	 */
	public void startCollectLocation(boolean bForeground)
	{
		mbForeground = bForeground;
		boolean bListening = false;
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
		{
			if (mLocMgr.isProviderEnabled(provider))
			{
				mLocMgr.requestLocationUpdates(provider, 0, 0, onLocationChanged);
				bListening = true;
			}
		}
		if (bListening)
		{
			mHandler.postDelayed(onTimeout, TIME_LIMIT);
		}
		else
		{
			collectDone(new LocationInfo(ErrorCode.NO_PROVIDER));
		}
	}

	public LocationInfo getLocationResult()
	{
		return(mLocResult);
	}

	/**
	 * Stops listening and the timer; no result is kept and nothing is sent.
	 */
	public void cancelTracking()
	{
		mLocMgr.removeUpdates(onLocationChanged);
		mHandler.removeCallbacks(onTimeout);
	}

	private void collectDone(LocationInfo result)
	{
		cancelTracking();
		mLocResult = result;
		if (mbForeground)
		{
			sendBroadcast(new Intent("lorsalor.app.falcontracker.LocationUpdateEvent"));
		}
		else
		{
			sendLocationSms(result);
			releaseStaticLock();
			stopSelf();
		}
	}

	/**
	 * Sends what the list's row shows: the coordinates, accuracy and address of a fix, or the
	 * error message.
	 */
	private void sendLocationSms(LocationInfo result)
	{
		String strMsg;
		ErrorCode errorCode = result.getErrorCode();
		if (errorCode == ErrorCode.SUCCESS || errorCode == ErrorCode.GEOCODER_ERROR)
		{
			DecimalFormat fourDFormat = new DecimalFormat("0.0000");
			strMsg = fourDFormat.format(result.getLatitude()) + ", " + fourDFormat.format(result.getLongitude()) + " ("
					+ (result.getHasAccuracy() ? new DecimalFormat("#").format(result.getAccuracy()) + "m" : "NA") + ") "
					+ (errorCode == ErrorCode.SUCCESS ? result.getFinalAddr() : getString(R.string.geocoder_error));
		}
		else
		{
			strMsg = getString(errorCode == ErrorCode.NO_PROVIDER ? R.string.no_provider : R.string.tracking_error);
		}
		String strContact = PreferenceManager.getDefaultSharedPreferences(this)
				.getString(getString(R.string.pref_key_contact), "");
		SmsManager sms = SmsManager.getDefault();
		sms.sendMultipartTextMessage(strContact, null, sms.divideMessage(strMsg), null, null);
	}
}
