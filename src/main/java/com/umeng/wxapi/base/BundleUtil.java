/*
 * Null-tolerant Bundle readers that return a fallback, -1 or null, when the bundle is null, the
 * key is absent or the read throws.
 */
package com.umeng.wxapi.base;

import android.os.Bundle;

/**
 * Bundle工具。
 *
 */
public class BundleUtil {
	public static int getInt( Bundle aBundle, String aKey ) {
		int defaultValue = -1;
		try {
			if ( null != aBundle ) {
				// A stored -1 and a missing key both give -1, so callers cannot tell them apart.
				defaultValue = aBundle.getInt( aKey, -1 );
			}
		} catch (Exception aE) {
		}

		return defaultValue;
	}

	public static String getString( Bundle aBundle, String aKey ) {
		String defaultValue = null;
		try {
			if ( null != aBundle ) {
				defaultValue = aBundle.getString( aKey );
			}
		} catch (Exception aE) {
		}

		return defaultValue;
	}

}
