/*
 * Keyed event of type "event" whose value is fixed at 1; only category, key and optional params
 * vary.
 */
package com.xiaomi.mistatistic.sdk.data;

import java.util.Map;

public class CustomEvent extends KeyedStatEvent {
	public static final String TYPE = "event";

	public CustomEvent(String category, String key) {
		this(category, key, null);
	}
	
	public CustomEvent(String category, String key, Map<String, String> params) {
		super(category, key, 1, params);
	}

	@Override
	public String getType() {
		return TYPE;
	}
}
