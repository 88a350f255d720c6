/*
 * Keyed event of type "count" that carries a caller-given long value and optional params;
 * KeyedStatEvent does all serialization.
 */
package com.xiaomi.mistatistic.sdk.data;

import java.util.Map;

public class CountEvent extends KeyedStatEvent {
	public static final String TYPE = "count";

	public CountEvent(String category, String key, long value,
			Map<String, String> params) {
		super(category, key, value, params);
	}

	@Override
	public String getType() {
		return TYPE;
	}
}
