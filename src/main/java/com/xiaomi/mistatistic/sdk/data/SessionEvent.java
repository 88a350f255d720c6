/*
 * Event under category "mistat_session" holding a session's start and end times and an environment
 * string.
 */
package com.xiaomi.mistatistic.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEvent extends StatEvent {

	private String env;
	private long start;
	private long end;

	public SessionEvent(long start, long end, String env) {
		this.start = start;
		this.end = end;
		this.env = env;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("start", start);
		jsonObject.put("end", end);
		jsonObject.put("env", env);
		
		return jsonObject;
	}

	@Override
	public StatEventPojo toPojo() {
		StatEventPojo eventPojo = new StatEventPojo();
		eventPojo.category = getCategory();
		eventPojo.timestamp = timestamp;
		// Both times are joined into one value string, e.g. start 1000 and end 5000 give
		// "1000,5000", and env goes in params as raw text.
		eventPojo.value = start + "," + end;
		eventPojo.params = env;

		return eventPojo;
	}

	@Override
	public String getCategory() {
		return "mistat_session";
	}
	
}
