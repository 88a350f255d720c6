/*
 * Abstract base of the event classes: it stamps each event with its creation time and requires a
 * JSON form, a pojo form and a category. fromJson rebuilds a count, custom, numeric or property
 * event, choosing the class by the "type" field.
 */
package com.xiaomi.mistatistic.sdk.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.xiaomi.mistatistic.sdk.core.Logger;

public abstract class StatEvent {
	/**
	 * Set at construction; fromJson does not restore it, so a rebuilt event carries the current
	 * time unless setTimestamp is called.
	 */
	protected long timestamp = System.currentTimeMillis();

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	abstract public JSONObject toJson() throws JSONException;

	public abstract StatEventPojo toPojo();

	abstract public String getCategory();

	private static Map<String, String> jsonToMap(JSONObject jsonObject) {
		Map<String, String> map = new HashMap<String, String>();
		for (Iterator<String> it = jsonObject.keys(); it.hasNext();) {
			String key = it.next();
			// optString turns every value into text, so a param given as the number 3 becomes "3".
			map.put(key, jsonObject.optString(key));
		}

		return map;
	}

	// Returns null for malformed JSON, a non-integer count or numeric value, or an unknown event type.
	public static StatEvent fromJson(String jsonString) {
		StatEvent event = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			String category = jsonObject.optString("category");
			String key = jsonObject.optString("key");
			String type = jsonObject.optString("type");
			String value = jsonObject.optString("value");
			Map<String, String> params = null;
			JSONObject paramsJsonObject = jsonObject.optJSONObject("params");
			if (paramsJsonObject != null) {
				params = jsonToMap(paramsJsonObject);
			}

			if (TextUtils.equals(type, CountEvent.TYPE)) {
				// A missing value reads as "", so it fails parsing, as do "2.5" and values beyond
				// int range, and null is returned.
				event = new CountEvent(category, key, Integer.parseInt(value),
						params);
			} else if (TextUtils.equals(type, CustomEvent.TYPE)) {
				// Any value in the JSON is dropped; CustomEvent always uses 1.
				event = new CustomEvent(category, key, params);
			} else if (TextUtils.equals(type, NumericEvent.TYPE)) {
				// Params in the JSON are not passed on for numeric events.
				event = new NumericEvent(category, key, Integer.parseInt(value));
			} else if (TextUtils.equals(type, PropertyEvent.TYPE)) {
				event = new PropertyEvent(category, key, value);
			}
		} catch (JSONException | NumberFormatException e) {
			Logger.log("", e);
		}

		return event;
	}
}
