/*
 * Event of type "property" that binds a string value to a category and key. It serializes to JSON
 * or to a StatEventPojo without params, and two events are equal when category, key and value
 * match.
 */
package com.xiaomi.mistatistic.sdk.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyEvent extends StatEvent {
	public static final String TYPE = "property";

	private String category;
	private String key;
	private String value;

	public PropertyEvent(String category, String key, String value) {
		this.category = category;
		this.key = key;
		this.value = value;
	}

	@Override
	public String getCategory() {
		return this.category;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("category", category);
		jsonObject.put("key", key);
		jsonObject.put("type", TYPE);
		jsonObject.put("value", value);

		return jsonObject;
	}

	@Override
	public StatEventPojo toPojo() {
		StatEventPojo eventPojo = new StatEventPojo();
		eventPojo.category = category;
		eventPojo.key = key;
		eventPojo.timestamp = timestamp;
		eventPojo.value = value;
		// Params stays null; this event carries no map.
		eventPojo.type = TYPE;

		return eventPojo;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PropertyEvent)) {
			return false;
		}
		PropertyEvent another = (PropertyEvent) o;
		// Timestamp is not compared, so the same property recorded at two times counts as equal;
		// TextUtils.equals treats two nulls as equal.
		return TextUtils.equals(category, another.category)
				&& TextUtils.equals(key, another.key)
				&& TextUtils.equals(value, another.value);
	}
}
