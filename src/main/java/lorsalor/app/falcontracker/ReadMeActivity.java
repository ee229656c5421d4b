package lorsalor.app.falcontracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import lorsalor.library.common.ResourceUtils;

/**
 * Shows the bundled read-me HTML in a WebView.
 */
public class ReadMeActivity extends Activity
{

	WebView mBrowser;
	
	private static final FrameLayout.LayoutParams ZOOM_PARAMS =
			new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT, 
					Gravity.BOTTOM);
	
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		setContentView(R.layout.readme);	
		
		mBrowser = (WebView)findViewById(R.id.webkit);
		initWebkit(mBrowser);
		Toast.makeText(this, getString(R.string.back_message), Toast.LENGTH_LONG).show();
	}
	
	private void initWebkit(WebView web) 
	{
		final String mime = "text/html";
		final String encoding = "UTF-8";
		// Fallback page, shown only if the raw resource cannot be loaded as a string.
		String htmldata = "<html><body>Ooops!</body></html>";
	
		// Add zoom controls
		FrameLayout contentView = 
				(FrameLayout)getWindow().getDecorView().findViewById(android.R.id.content);
		View zoom = web.getZoomControls();
		// Zoom controls are attached to the content frame at the bottom and then hidden.
		contentView.addView(zoom, ZOOM_PARAMS);
	
		zoom.setVisibility(View.GONE);
		
		String readMeHtml = ResourceUtils.loadResToString(R.raw.readme, this);
		// Load from string if specified
		if (readMeHtml != null)
		{
			htmldata = readMeHtml;
		}
		web.loadData(htmldata, mime, encoding);		 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back always closes the activity, as the toast in onCreate tells the user, instead of
		// going back through the page history.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			return true;			
		}
		
		return super.onKeyDown(keyCode, event);		
	}
}
