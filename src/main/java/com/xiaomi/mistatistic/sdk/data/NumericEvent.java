/*
 * Keyed event of type "numeric" carrying a long value and no params.
 */
package com.xiaomi.mistatistic.sdk.data;

public class NumericEvent extends KeyedStatEvent {
	public static final String TYPE = "numeric";

	public NumericEvent(String category, String key, long value) {
		super(category, key, value);
	}

	@Override
	public String getType() {
		return TYPE;
	}
}
