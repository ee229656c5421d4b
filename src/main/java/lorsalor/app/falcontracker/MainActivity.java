package lorsalor.app.falcontracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;

import lorsalor.app.falcontracker.LocationInfo.ErrorCode;
import lorsalor.library.common.AlarmUtils;
import lorsalor.library.debug.Logger;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Shows the collected locations newest first, binds LocationService to request a fix, and
 * reschedules the tracking alarm when the related settings change.
 */
public class MainActivity extends Activity
{
	private static final int PREF_ID = Menu.FIRST + 1;
	private static final int HELP_ID = Menu.FIRST + 2;
	private static final int ABOUT_ID = Menu.FIRST + 3;
	private static final String STATE_KEY = "location";
	private static final String IS_TRACKING = "tracking";    
	private Button mbtnGetCurLoc = null;
	private ProgressDialog mdlgTracking = null;
	private ListView mlvMain = null;
	private ArrayList<LocationInfo> mlstLocation = null;
	private LocationAdapter mlocAdapter = null;
	private Activity mMainAct = null;
	private LocationService mLocService = null;
	SharedPreferences mDefPrefs = null;
	private boolean mbIsTracking = false;
	
    /**
     * Only the interval, custom time, custom time flag and contact keys reschedule the alarm;
     * changes to any other key are ignored.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener = new SharedPreferences.OnSharedPreferenceChangeListener()
    {
        public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key)
		{
			if(getString(R.string.pref_key_interval).equals(key) ||				
			   getString(R.string.pref_key_custom_time_value).equals(key) ||
			   getString(R.string.pref_key_custom_time_flag).equals(key) ||	
		   	   getString(R.string.pref_key_contact).equals(key))
			{
				IntervalOrCustomTimeResult result = Settings.getTrackingIntervalOrCustomTime(mMainAct);
	    		Logger.d("falcontracker", 
					     "lorsalor.app.falcontracker.MainActivity.prefListener.onSharedPreferenceChanged", 
						 "Tracking Enabled :" + result.getEnabled());
				Logger.d("falcontracker",
						 "lorsalor.app.falcontracker.MainActivity.prefListener.onSharedPreferenceChanged",
						 "Custom Time Enabled :" + result.getCustomTimeEnabled());
				// The value is logged as a date even when it holds an interval rather than a
				// custom time.
				Calendar calendar =  Calendar.getInstance();
				calendar.setTimeInMillis(result.getIntervalOrCustomTime());
				DateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
				Logger.d("falcontracker",
						 "lorsalor.app.falcontracker.MainActivity.prefListener.onSharedPreferenceChanged",
						 "Interval or Custom Time value:" + formatter.format(calendar.getTime()));
	    		// Enabled starts the alarm with the interval or custom time; disabled cancels it,
	    		// so no earlier alarm is left running.
	    		if (result.getEnabled())
	    		{
	    			//Start the alarm.
	    			AlarmUtils.startAlarm(mMainAct, result.getIntervalOrCustomTime());	    			
	    		}
	    		else
	    		{
					//Cancel the alarm.
		    		AlarmUtils.cancelAlarm(mMainAct);
	    		}
			};
	    }		
    };
      
	/**
	 * Runs on the location update broadcast registered in onCreate and moves the service's latest
	 * result into the list.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() 
    { 
        @Override 
        public void onReceive(Context context, Intent intent) 
        { 
        	updateLocationResult();          
        }          
    };
    
    private ServiceConnection onService = new ServiceConnection()
	{
    	public void onServiceConnected(ComponentName className, IBinder rawBinder)
    	{
    		// The cast holds only for LocationService's in-process binder. mLocService stays null
    		// until this runs.
    		mLocService = ((LocationService.LocalBinder)rawBinder).getService();
    	}

    	public void onServiceDisconnected(ComponentName className)
    	{
    		mLocService = null;    	   
    	}
	};
	    
    
    private View.OnClickListener onGetCurLocBtnClick = new View.OnClickListener() 
    {
	    public void onClick(View v) 
	    {
	    	// mLocService is null until the service connection completes; a tap before that does
	    	// nothing.
	    	if (mLocService == null)
	    	{
	    		return;
	    	}
	    	// The flag is set before the dialog opens, so a configuration change during tracking
	    	// reopens the dialog.
	    	mbIsTracking = true;
	    	showTrackingDialog();
	    	mLocService.startCollectLocation(true);
	    }
    };
       
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		setContentView(R.layout.main);
		
		Logger.DEBUG_ON = false;
		mMainAct = this;
		// Reuses the list retained across a configuration change, so earlier results stay visible
		// after rotation.
		mlstLocation = restoreLocation();
		// Must run after mlstLocation is set; it only reopens the dialog and does not start a new
		// collection.
		restoreTrackingDlg(icicle);
		
		mlocAdapter = new LocationAdapter(mlstLocation); 
    	mbtnGetCurLoc = (Button)findViewById(R.id.getLocBtn);    

    	mlvMain = (ListView)findViewById(R.id.list);
    	mlvMain.setAdapter(mlocAdapter);
    	    
    	mbtnGetCurLoc.setOnClickListener(onGetCurLocBtnClick);  	
    	    	
    	mDefPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    	    	
    	// BIND_AUTO_CREATE creates the service if it is not running. The connection arrives
    	// asynchronously, after onCreate returns.
    	bindService(new Intent(MainActivity.this, 
    			   LocationService.class), onService, Context.BIND_AUTO_CREATE);
    	// The action string must match the one the service broadcasts, or updateLocationResult
    	// never runs.
    	registerReceiver(receiver, new IntentFilter("lorsalor.app.falcontracker.LocationUpdateEvent")); 
    	
    	mDefPrefs.registerOnSharedPreferenceChangeListener(prefListener);
 	}   	
	
	@Override
	  public void onDestroy()
	{
      super.onDestroy();
      // Pairs with bindService in onCreate.
      unbindService(onService);
      // Pairs with registerReceiver in onCreate, so a replaced screen adds no row.
      unregisterReceiver(receiver);
	}
	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
        // The flag is set before the read-me is started, so it opens automatically only on the
        // first start.
        boolean bReadMeShown = Settings.getReadMeFlag(this);
        if(bReadMeShown == false)
        {            
            Settings.setReadMeFlag(this, true);  
            Intent i = new Intent(this, ReadMeActivity.class);
            startActivity(i); 	
        }
        
        SystemSettings.checkLocationSettings(this);
	}
	
	
	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Hands the same list instance to the next activity instance through restoreLocation.
		return mlstLocation;
	}
    
    @Override 
    protected void onSaveInstanceState(Bundle outState) 
    {
    	//Save UI state changes to the savedInstanceState.
        super.onSaveInstanceState(outState);
        //Save tracking state.
        outState.putBoolean(IS_TRACKING, mbIsTracking);        
    }
        
	
	/* Creates the menu items */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(0, PREF_ID, 0, "Settings").setIcon(android.R.drawable.ic_menu_preferences);
		menu.add(0, HELP_ID, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
		menu.add(0, ABOUT_ID, 0, "About").setIcon(android.R.drawable.ic_menu_info_details);
		return super.onCreateOptionsMenu(menu);
	}
	

	/* Handles item selections */
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    // The Intent declared in the PREF_ID case stays in scope for the later cases but is not
	    // initialised there, so HELP_ID assigns it again.
	    switch (item.getItemId())
	    {
	        case PREF_ID:
	        	Intent i = new Intent(this, EditPreferences.class);
	            startActivity(i);
	            return true;
	        case HELP_ID:
	        	i = new Intent(this, ReadMeActivity.class);
	            startActivity(i);
	            return true;
	        case ABOUT_ID:
	            AboutDialog.create(this).show();
	            return true;
	    }
	    return super.onOptionsItemSelected(item);
	} 
	
	
	private ArrayList<LocationInfo> restoreLocation()
	{
		ArrayList<LocationInfo> lstLocation;
		//Retrive the prev instance if exist 
		// else create new object of ArrayList<LocationInfo>.
		if(getLastNonConfigurationInstance() != null)
		{
			// The unchecked cast holds because onRetainNonConfigurationInstance returns only this
			// list type.
			lstLocation = (ArrayList<LocationInfo>)getLastNonConfigurationInstance();
		}
		else
		{
			lstLocation = new ArrayList<LocationInfo>();
		}
		return lstLocation;
	}
    
	
	private void restoreTrackingDlg(Bundle state)
	{
		//Check this is a new instance or not.
		if(state != null)
		{
			//Restore the UI state from the savedInstanceState.
			mbIsTracking = state.getBoolean(IS_TRACKING);
			if(mbIsTracking == true)
			{
				//The tracking process is ongoing. Restore the progress dialog.
				showTrackingDialog();
			}
		}
	}
	
	
	private void updateLocationResult()
	{
		// Any failure is logged and reported to Flurry instead of escaping the broadcast receiver.
		try
		{
			// The flag is cleared before the dialog closes, so a later state save does not reopen
			// the dialog.
			mbIsTracking = false;
			mdlgTracking.cancel();
			//Get a reference to the Location from LocationService.
			LocationInfo result = mLocService.getLocationResult();						
			//Insert the new location at the begining.	
			mlocAdapter.insert(result, 0);
		}
		catch (Throwable t)
		{
			Logger.e("falcontracker", "lorsalor.app.falcontracker.MainActivity.updateLocationResult", t.getMessage(), t);
	        FlurryAgent.onError("falcontracker", t.getMessage(), "lorsalor.app.falcontracker.MainActivity.updateLocationResult");
		}
	}
	
	
	private LocationInfo getModel(int position)
	{
		return(mlocAdapter.getItem(position));
	}
	
	/**
	 * Creates a new dialog on every call and replaces the reference to any earlier one.
	 */
	private void showTrackingDialog()
	{
		//Display tracking dialog.
		mdlgTracking = new ProgressDialog(mMainAct);									
		mdlgTracking.setMessage(mMainAct.getString(R.string.traking_dlg_message));
		mdlgTracking.setButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Stops collection in the service first, then closes the dialog; the
						// cleared flag keeps a later state save from reopening it.
						mbIsTracking = false;
						mLocService.cancelTracking();
						mdlgTracking.cancel();
					}
				});
		mdlgTracking.show();
	}
	

    /**
     * Uses two row layouts. SUCCESS and GEOCODER_ERROR use normal_row; every other error code uses
     * error_row.
     */
    class LocationAdapter extends ArrayAdapter<LocationInfo>
	{
    	LocationAdapter(ArrayList<LocationInfo> list)
		{
			super(MainActivity.this, R.layout.normal_row, list);
		}


		/**
		 * A recycled row is reused only if its root id matches the layout this item needs. Both
		 * layouts must keep those root ids, or every row is inflated again.
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View row = convertView;
			NormalRowWrapper normWrapper = null;
			ErrorRowWrapper errorWrapper = null;
			LocationInfo model = getModel(position);
			ErrorCode errorCode = model.getErrorCode();
            LayoutInflater inflater = getLayoutInflater();
			// Inflate a new row when none can be reused or the recycled row has the wrong layout.
				if (errorCode == ErrorCode.SUCCESS || 
					errorCode == ErrorCode.GEOCODER_ERROR)
				{
					if(row == null)
					{
						row = inflater.inflate(R.layout.normal_row, parent, false);
						normWrapper = new NormalRowWrapper(row);
						row.setTag(normWrapper);
					}
					else if(row.getId() != R.id.normal_row_container)
					{
                        row = inflater.inflate(R.layout.normal_row, parent, false);
                        normWrapper = new NormalRowWrapper(row);
                        row.setTag(normWrapper);
					}
	        	} 
				else
				{
					
					if(row == null)
					{
						row = inflater.inflate(R.layout.error_row, parent, false);
						errorWrapper = new ErrorRowWrapper(row);
						row.setTag(errorWrapper);
					}
					else if(row.getId() != R.id.error_row_container)
					{
                        row = inflater.inflate(R.layout.error_row, parent, false);
                        errorWrapper = new ErrorRowWrapper(row);
                        row.setTag(errorWrapper);
					}
	        	}
			// The tag cast is valid because the block above guarantees that the row's layout
			// matches the error code.
			if (errorCode == ErrorCode.SUCCESS || 
				errorCode == ErrorCode.GEOCODER_ERROR)
			{
				normWrapper = (NormalRowWrapper)row.getTag();
		        // Rounds the accuracy to whole metres, e.g. 12.6 shows as "13m".
		        DecimalFormat numberFormat = new DecimalFormat("#");
		        // Always shows four decimals, e.g. 1.23456 shows as "1.2346".
		        DecimalFormat fourDFormat = new DecimalFormat("0.0000");
			    Calendar calendar =  Calendar.getInstance();
			    calendar.setTimeInMillis(model.getTime());
			    DateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");			    
			    normWrapper.getTimeLabel().setText(formatter.format(calendar.getTime()));
			    normWrapper.getProviderLabel().setText(model.getProvider());
			    String strAccuracy;
			    if(model.getHasAccuracy())
			    {
			    	strAccuracy = numberFormat.format(model.getAccuracy()) + "m";
			    }
			    else
			    {
			    	strAccuracy = "NA";
			    }
			    normWrapper.getAccuracyLabel().setText(strAccuracy);
			    normWrapper.getLocLatitudeLabel().setText(fourDFormat.format(model.getLatitude()));
			    normWrapper.getLocLongitudeLabel().setText(fourDFormat.format(model.getLongitude()));
			    if (errorCode == ErrorCode.SUCCESS)
			    {
			    	normWrapper.getAddressLabel().setText(model.getFinalAddr());
			    }
			    else
			    {
			    	// A geocoder failure still shows the coordinates; only the address is replaced
			    	// by a message.
			    	normWrapper.getAddressLabel().setText(R.string.geocoder_error);	
			    }
			}
			else 
			{
				errorWrapper = (ErrorRowWrapper)row.getTag();
			    Calendar calendar =  Calendar.getInstance();
			    calendar.setTimeInMillis(model.getTime());
			    DateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");			    
			    errorWrapper.getTimeLabel().setText(formatter.format(calendar.getTime()));
			    // Only NO_PROVIDER has its own message; any other error code shows the generic
			    // tracking error.
			    if (errorCode == ErrorCode.NO_PROVIDER)
			    {
			    	errorWrapper.getErrorMsgLabel().setText(R.string.no_provider);	
			    }
			    else
			    {
			    	errorWrapper.getErrorMsgLabel().setText(R.string.tracking_error);	
			    }
			}
			return(row);
		}
	}   	   
}
