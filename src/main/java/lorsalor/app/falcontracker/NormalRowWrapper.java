package lorsalor.app.falcontracker;

import android.view.View;
import android.widget.TextView;

/**
 * Wraps a normal_row view and looks up each label on first use, caching it so a recycled row does
 * not repeat findViewById.
 */
public class NormalRowWrapper
{
	private View mvBase;
	private TextView mlblTime = null;
	private TextView mlblProvider = null;
	private TextView mlblAccuracy = null;
	private TextView mlblLocLatitude = null;
	private TextView mlblLocLongitude = null;
	private TextView mlblAddress = null;
	
	NormalRowWrapper(View base)
	{
		mvBase = base;	
	}
	
	TextView getTimeLabel()
	{
		// If the id is missing from the layout, findViewById returns null and the lookup repeats
		// on every call.
		if (mlblTime == null)
		{
			mlblTime = (TextView)mvBase.findViewById(R.id.time);						
		}
		return(mlblTime);
	}	
	
	TextView getProviderLabel()
	{
		if (mlblProvider == null)
		{
			mlblProvider = (TextView)mvBase.findViewById(R.id.provider);						
		}
		return(mlblProvider);
	}

	TextView getAccuracyLabel()
	{
		if (mlblAccuracy == null)
		{
			mlblAccuracy = (TextView)mvBase.findViewById(R.id.accuracy);						
		}
		return(mlblAccuracy);
	}

	TextView getLocLatitudeLabel()
	{
		if (mlblLocLatitude == null)
		{
			mlblLocLatitude = (TextView)mvBase.findViewById(R.id.locLat);						
		}
		return(mlblLocLatitude);
	}

	TextView getLocLongitudeLabel()
	{
		if (mlblLocLongitude == null)
		{
			mlblLocLongitude = (TextView)mvBase.findViewById(R.id.locLong);						
		}
		return(mlblLocLongitude);
	}

	TextView getAddressLabel()
	{
		if (mlblAddress == null)
		{
			mlblAddress = (TextView)mvBase.findViewById(R.id.address);						
		}
		return(mlblAddress);
	}	
}
