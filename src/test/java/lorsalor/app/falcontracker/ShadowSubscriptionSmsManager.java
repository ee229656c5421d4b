package lorsalor.app.falcontracker;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Stands in for the host: Robolectric has no SMS service to name the subscription, so this
 * answers with the default one and SmsManager.divideMessage runs as on a phone.
 */
@Implements(SmsManager.class)
public class ShadowSubscriptionSmsManager extends ShadowSmsManager
{
	@Implementation
	protected int getSubscriptionId()
	{
		return getDefaultSmsSubscriptionId();
	}
}
