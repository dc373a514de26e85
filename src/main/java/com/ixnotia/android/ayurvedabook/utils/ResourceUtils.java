package com.ixnotia.android.ayurvedabook.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources.
 */
public class ResourceUtils {

	private ResourceUtils() {}

	/**
	 * Returns all bytes of the raw resource, or null when it cannot be read.
	 */
	public static byte[] loadResToByteArray(int aResId, Context aContext) {
		try (InputStream in = aContext.getResources().openRawResource(aResId)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			System.out.println(" Resource reading error " + e);
			return null;
		}
	}
}
