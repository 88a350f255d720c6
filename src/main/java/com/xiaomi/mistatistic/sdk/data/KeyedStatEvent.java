/*
 * Base for events identified by category, key and a subclass-chosen type string, with a long value
 * and optional string params. Subclasses only supply getType. This class builds both the JSON form
 * and the StatEventPojo and defines equality.
 */
package com.xiaomi.mistatistic.sdk.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.xiaomi.mistatistic.sdk.core.Logger;

public abstract class KeyedStatEvent extends StatEvent {
	protected long value;
	private String category;
	private String key;
	private Map<String, String> params;

	public KeyedStatEvent(String category, String key, long value) {
		this(category, key, value, null);
	}

	public KeyedStatEvent(String category, String key, long value,
			Map<String, String> params) {
		this.category = category;
		this.key = key;
		this.value = value;
		if(params == null) {
			this.params = null;
		}else {
			// Copy of the caller's map, so later edits by the caller do not leak into the event.
			this.params = new HashMap<String, String>(params);
		}
	}

	abstract public String getType();

	@Override
	public String getCategory() {
		return category;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("category", category);
		jsonObject.put("key", key);
		jsonObject.put("type", getType());
		jsonObject.put("value", value);
		if (params != null) {
			jsonObject.put("params", new JSONObject(params));
		}

		return jsonObject;
	}

	@Override
	public StatEventPojo toPojo() {
		StatEventPojo eventPojo = new StatEventPojo();
		eventPojo.category = category;
		eventPojo.key = key;
		eventPojo.timestamp = timestamp;
		eventPojo.type = getType();
		// The long value becomes decimal text, e.g. 7 becomes "7", since the pojo keeps every
		// value as a string.
		eventPojo.value = String.valueOf(value);
		eventPojo.params = serializeParams(this.params);

		return eventPojo;
	}

	private String serializeParams(Map<String, String> params) {
		try {
			// Null or empty params both give null, so the pojo never holds "{}".
			if(params != null && !params.isEmpty()) {
				JSONObject jsonObject = new JSONObject();
				for(String key : params.keySet()) {
					jsonObject.put(key, params.get(key));
				}
				return jsonObject.toString();
			}
		} catch (JSONException e) {
			Logger.log("json error", e);
		}

		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof KeyedStatEvent)) {
			return false;
		}
		KeyedStatEvent another = (KeyedStatEvent) o;
		// Timestamp is ignored. If this event has null params, the other's params are not
		// compared, so an event without params equals one with params when the other fields match.
		return TextUtils.equals(category, another.category)
				&& TextUtils.equals(key, another.key)
				&& TextUtils.equals(getType(), another.getType())
				&& value == another.value
				&& ((params == null) ? true : params.equals(another.params));
	}
}
