/*
 * Event under category "mistat_pv" recording a page path and the source it was reached from.
 */
package com.xiaomi.mistatistic.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class PageViewEvent extends StatEvent {

	private String path;
	private String source;

	public PageViewEvent(String path, String source) {
		this.path = path;
		this.source = source;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("path", path);
		jsonObject.put("source", source);
		
		return jsonObject;
	}

	@Override
	public StatEventPojo toPojo() {
		StatEventPojo eventPojo = new StatEventPojo();
		eventPojo.category = getCategory();
		eventPojo.timestamp = timestamp;
		// The pojo has no path or source fields, so path goes in value and source is stored as raw
		// text in params, not as JSON.
		eventPojo.value = path;
		eventPojo.params = source;

		return eventPojo;
	}

	@Override
	public String getCategory() {
		return "mistat_pv";
	}
}
