/*
 * Keyed event whose type is chosen by the caller and whose value is kept as a string, so it can
 * carry counts, numbers or text under any type name. toJson builds a JSON object with params as a
 * nested object. toPojo flattens the same data into a StatEventPojo with params as a JSON string.
 */
package com.xiaomi.mistatistic.sdk.data;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.xiaomi.mistatistic.sdk.core.Logger;

public class GenericStatEvent extends StatEvent {
	protected String value;
	private String category;
	private String key;
	private Map<String, String> params;
	private String type;

	public GenericStatEvent(String category, String type, String key,
			long value, Map<String, String> params) {
		this.category = category;
		this.key = key;
		this.type = type;
		// A long is stored as its decimal text, e.g. 42 becomes "42", so toJson writes it as a
		// JSON string, not a number.
		this.value = String.valueOf(value);
		if(params == null) {
			this.params = null;
		} else {
			// Copies the map so later changes to the caller's map do not alter this event.
			this.params = new HashMap<String, String>(params);
		}
	}

	public GenericStatEvent(String category, String type, String key,
			String value, Map<String, String> params) {
		this.category = category;
		this.key = key;
		this.type = type;
		this.value = value;
		if(params == null) {
			this.params = null;
		} else {
			this.params = new HashMap<String, String>(params);
		}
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
		jsonObject.put("type", type);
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
		eventPojo.type = type;
		eventPojo.value = value;
		eventPojo.params = serializeParams(this.params);

		return eventPojo;
	}

	private String serializeParams(Map<String, String> params) {
		try {
			// An empty or null map yields null rather than "{}", while toJson still writes an
			// empty params object for an empty map.
			if (params != null && !params.isEmpty()) {
				JSONObject jsonObject = new JSONObject();
				for (String key : params.keySet()) {
					jsonObject.put(key, params.get(key));
				}
				return jsonObject.toString();
			}
		} catch (JSONException e) {
			Logger.log("json error", e);
		}

		return null;
	}
}
