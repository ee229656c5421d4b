package lorsalor.app.falcontracker;

import android.view.View;
import android.widget.TextView;

/**
 * Wraps an error_row view the same way NormalRowWrapper wraps a normal_row view.
 */
public class ErrorRowWrapper
{
	private View mvBase;
	private TextView mlblTime = null;
	private TextView mlblErrorMsg = null;
	
	ErrorRowWrapper(View base)
	{
		mvBase = base;	
	}
	
	TextView getTimeLabel()
	{
		if (mlblTime == null)
		{
			mlblTime = (TextView)mvBase.findViewById(R.id.time);
		}
		return(mlblTime);
	}	
	
	TextView getErrorMsgLabel()
	{
		if (mlblErrorMsg == null)
		{
			mlblErrorMsg = (TextView)mvBase.findViewById(R.id.error_msg);
		}
		return(mlblErrorMsg);
	}
}
