/*
 * Event under the fixed category "mistat_extra" that holds one free-form string; toPojo copies
 * category, timestamp and that string, leaving key, type and params null.
 */
package com.xiaomi.mistatistic.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraStatEvent extends StatEvent {

	private String value = null;
	
	public ExtraStatEvent(String value) {
		this.value = value;
	}

	@Override
	public StatEventPojo toPojo() {
		StatEventPojo eventPojo = new StatEventPojo();
		eventPojo.category = getCategory();
		eventPojo.timestamp = timestamp;
		eventPojo.value = value;

		return eventPojo;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return null;
	}

	@Override
	public String getCategory() {
		return "mistat_extra";
	}
}
