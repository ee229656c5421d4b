package lorsalor.app.falcontracker;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stands in for the host: Android's WebView gives zoom controls, Robolectric's gives none, so this
 * gives a plain View for ReadMeActivity to add to its content frame.
 */
@Implements(WebView.class)
public class ShadowZoomWebView extends ShadowWebView
{
	@Implementation
	protected View getZoomControls()
	{
		return new View(realView.getContext());
	}
}
