package lorsalor.library.common;

import android.content.Context;

import lorsalor.library.debug.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ResourceUtils
{
	/**
	 * Returns the raw resource's text as UTF-8, or null when it cannot be read.
	 */
	public static String loadResToString(int resId, Context context)
	{
		try
		{
			InputStream in = context.getResources().openRawResource(resId);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		}
		catch (Exception e)
		{
			Logger.e("falcontracker", "lorsalor.library.common.ResourceUtils.loadResToString", e.getMessage(), e);
			return null;
		}
	}
}
