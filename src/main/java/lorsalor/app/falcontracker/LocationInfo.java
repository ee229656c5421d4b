package lorsalor.app.falcontracker;

import android.location.Location;

/**
 * One result of LocationService: the error code and, for SUCCESS and GEOCODER_ERROR, the fix and
 * its address.
 */
public class LocationInfo
{
	public enum ErrorCode { SUCCESS, GEOCODER_ERROR, NO_PROVIDER, TIMEOUT }

	private ErrorCode mErrorCode;
	private long mlTime;
	private Location mLocation = null;
	private String mstrFinalAddr = null;

	LocationInfo(ErrorCode errorCode)
	{
		mErrorCode = errorCode;
		mlTime = System.currentTimeMillis();
	}

	LocationInfo(ErrorCode errorCode, Location location, String finalAddr)
	{
		mErrorCode = errorCode;
		mlTime = location.getTime();
		mLocation = location;
		mstrFinalAddr = finalAddr;
	}

	ErrorCode getErrorCode()
	{
		return(mErrorCode);
	}

	long getTime()
	{
		return(mlTime);
	}

	String getProvider()
	{
		return(mLocation.getProvider());
	}

	boolean getHasAccuracy()
	{
		return(mLocation.hasAccuracy());
	}

	float getAccuracy()
	{
		return(mLocation.getAccuracy());
	}

	double getLatitude()
	{
		return(mLocation.getLatitude());
	}

	double getLongitude()
	{
		return(mLocation.getLongitude());
	}

	String getFinalAddr()
	{
		return(mstrFinalAddr);
	}
}
