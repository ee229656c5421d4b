package lorsalor.app.falcontracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host, Robolectric, as Android would: LocationService is bound to
 * MainActivity, which is created, started, resumed and made visible; then prints the screen.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	/** Binds LocationService as Android does; Robolectric creates no bound service itself. */
	static LocationService bindService()
	{
		Application app = RuntimeEnvironment.getApplication();
		LocationService service = Robolectric.setupService(LocationService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LocationService.class),
				new ComponentName(app, LocationService.class), service.onBind(null));
		return service;
	}

	static ActivityController<MainActivity> startMain()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** The texts of a row of the list, as the screen shows them. */
	static String row(ListView list, int position)
	{
		ViewGroup row = (ViewGroup)list.getAdapter().getView(position, null, list);
		String strRow = "" + ((TextView)row.getChildAt(0)).getText();
		for (int i = 1; i < row.getChildCount(); i++)
		{
			strRow += " | " + ((TextView)row.getChildAt(i)).getText();
		}
		return strRow;
	}

	@Test
	public void start()
	{
		bindService();
		MainActivity main = startMain().get();
		System.out.println("[" + ((Button)main.findViewById(R.id.getLocBtn)).getText() + "]");
		ListView list = (ListView)main.findViewById(R.id.list);
		System.out.println("List: " + list.getCount() + " rows");
		for (int i = 0; i < list.getCount(); i++)
		{
			System.out.println(row(list, i));
		}
	}
}
