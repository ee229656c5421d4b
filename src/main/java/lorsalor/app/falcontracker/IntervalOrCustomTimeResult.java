package lorsalor.app.falcontracker;

/**
 * The tracking schedule read from the settings; the value is in milliseconds.
 */
public class IntervalOrCustomTimeResult
{
	private boolean mbEnabled;
	private boolean mbCustomTimeEnabled;
	private long mlIntervalOrCustomTime;

	IntervalOrCustomTimeResult(boolean enabled, boolean customTimeEnabled, long intervalOrCustomTime)
	{
		mbEnabled = enabled;
		mbCustomTimeEnabled = customTimeEnabled;
		mlIntervalOrCustomTime = intervalOrCustomTime;
	}

	boolean getEnabled()
	{
		return(mbEnabled);
	}

	boolean getCustomTimeEnabled()
	{
		return(mbCustomTimeEnabled);
	}

	long getIntervalOrCustomTime()
	{
		return(mlIntervalOrCustomTime);
	}
}
