package lorsalor.app.falcontracker;

import android.app.Activity;
import android.app.AlertDialog;

public class AboutDialog
{
	public static AlertDialog create(Activity activity)
	{
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.about_dialog_title)
				.setMessage(R.string.about_dialog_message)
				.setPositiveButton("OK", null)
				.create();
	}
}
