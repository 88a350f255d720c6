/*
 * Event under category "mistat_pt" that pairs a key with a duration and a separately set value.
 * Only key and value reach the JSON and pojo forms, while duration is read through getDuration.
 */
package com.xiaomi.mistatistic.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class PageTimeEvent extends StatEvent {

	private String key;
	private long duration;
	private Long value;

	public PageTimeEvent(String key, Long duration) {
		this.key = key;
		this.duration = duration;
	}

	public void setValue(Long value) {
		this.value = value;
	}

	public long getDuration() {
		return duration;
	}

	public String getKey() {
		return key;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("key", key);
		jsonObject.put(
				"value", value);
		
		return jsonObject;
	}

	@Override
	public StatEventPojo toPojo() {
		StatEventPojo eventPojo = new StatEventPojo();
		eventPojo.category = getCategory();
		eventPojo.timestamp = timestamp;
		eventPojo.key = key;
		// Unboxes the Long, so setValue must have been called with a non-null value before this.
		eventPojo.value = Long.toString(this.value);

		return eventPojo;
	}

	@Override
	public String getCategory() {
		return "mistat_pt";
	}
}
