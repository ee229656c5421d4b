package lorsalor.app.falcontracker;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Shows the tracking settings; MainActivity's listener reschedules the alarm when they change.
 */
public class EditPreferences extends PreferenceActivity
{
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		addPreferencesFromResource(R.xml.preferences);
	}
}
