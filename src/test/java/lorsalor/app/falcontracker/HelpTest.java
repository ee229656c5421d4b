package lorsalor.app.falcontracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lorsalor.library.common.ResourceUtils;

/** Help, about, the read-me on first start and the location check. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest
{
	private LocationService mService;

	@Before
	public void setUp()
	{
		mService = Start.bindService();
	}

	@Test
	public void readMeOpensOnTheFirstStartOnly()
	{
		MainActivity main = Start.startMain().get();
		assertEquals(ReadMeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main = Start.startMain().get();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void helpShowsTheReadMeAndBackClosesIt()
	{
		MainActivity main = Start.startMain().get();
		shadowOf(main).clickMenuItem(Menu.FIRST + 2);
		ReadMeActivity readMe = Robolectric.buildActivity(ReadMeActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		String strHtml = shadowOf((WebView)readMe.findViewById(R.id.webkit)).getLastLoadData().data;
		assertTrue(strHtml.contains("<b>Get current location</b>"));
		assertEquals(readMe.getString(R.string.back_message), ShadowToast.getTextOfLatestToast());
		readMe.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(readMe.isFinishing());
		assertNull(ResourceUtils.loadResToString(0, readMe));
	}

	@Test
	public void aboutShowsItsTitleAndMessage()
	{
		MainActivity main = Start.startMain().get();
		shadowOf(main).clickMenuItem(Menu.FIRST + 3);
		ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(main.getString(R.string.about_dialog_title), about.getTitle());
		assertEquals(main.getString(R.string.about_dialog_message), about.getMessage());
	}

	@Test
	public void locationCheckWarnsAndOpensTheSettings()
	{
		shadowOf((LocationManager)mService.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		MainActivity main = Start.startMain().get();
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.no_location_message), shadowOf(warning).getMessage());
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
	}
}
