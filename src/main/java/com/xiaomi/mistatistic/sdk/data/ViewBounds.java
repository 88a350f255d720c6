/*
 * Snapshot of a view's on-screen position and size, taken once at construction and exposed as JSON
 * or as JSON text.
 */
package com.xiaomi.mistatistic.sdk.data;

import android.annotation.SuppressLint;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ViewBounds {
	private int left;
	private int top;
	private int width;
	private int height;
	
	public ViewBounds(View view) {
		int[] location = new int[2];
		// Fills location with the view's x and y in screen coordinates; width and height are 0 if
		// the view has not been laid out yet.
		view.getLocationOnScreen(location);
		left = location[0];
		top = location[1];
		width = view.getWidth();
		height = view.getHeight();
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("left", left);
		jsonObject.put("top", top);
		jsonObject.put("width", width);
		jsonObject.put("height", height);
		
		return jsonObject;
	}

	@Override
	public String toString() {
		try {
			return toJson().toString();
		} catch (JSONException e) {
			return "";
		}
	}
}
