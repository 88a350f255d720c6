/*
 * Record of one network request: URL, cost, bytes of flow, response code and exception text, plus
 * network type and SIM operator read from the device when built. Setters fill in fields known
 * later, such as first-byte time, request id, IP and flow status. toJson writes only fields that
 * hold a meaningful value, keyed by the short names in Keys, and always adds network type and the
 * creation time. The URL is used by equals but is never written to the JSON.
 */
package com.xiaomi.mistatistic.sdk.data;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.xiaomi.mistatistic.sdk.core.AppInfo;
import com.xiaomi.mistatistic.sdk.core.NetworkUtils;

public class RequestRecord {

	/**
	 * Flow status codes; only PARTIAL and FULL are written by toJson, and NONE is left out.
	 */
	public static final int FLOW_STATUS_NONE = 0;
	public static final int FLOW_STATUS_PARTIAL = 1;
	public static final int FLOW_STATUS_FULL = 2;

	private String url;
	private String networkType;
	private String operator;
	private String requestId;
	private String exception;
	private long firstByteTime;
	private int responseCode;
	private long cost;
	private long flow = 0;
	private String ip;
	private int flowStatus = FLOW_STATUS_NONE;

	/**
	 * Creation time in milliseconds, written as the "t" field and compared in equals.
	 */
	private long time = System.currentTimeMillis();

	public RequestRecord(String url, long cost, long flow, int responseCode,
			String exception) {
		this.url = url;
		this.cost = cost;
		this.responseCode = responseCode;
		this.exception = exception;
		this.flow = flow;

		// Network type and operator are sampled when the record is built; a later setNetworkType
		// call overrides the type.
		updateNetworkInfo();
	}

	public RequestRecord(String url, long cost) {
		// Resolves to the (url, cost, responseCode, exception) constructor, so flow is 0 and
		// responseCode is -1. toJson then omits flow, code and exception.
		this(url, cost, -1, null);
	}

	public RequestRecord(String url, long cost, long flow) {
		// A responseCode of -1 marks no code, so toJson leaves "code" out.
		this(url, cost, flow, -1, null);
	}

	public RequestRecord(String url, long cost, long flow, int responseCode) {
		this(url, cost, flow, responseCode, null);
	}

	public RequestRecord(String url, long cost, String exception) {
		// Same overload as above, giving flow 0 and responseCode -1.
		this(url, cost, -1, exception);
	}

	public RequestRecord(String url, long cost, int responseCode,
			String exception) {
		this(url, cost, 0, responseCode, exception);
	}

	public RequestRecord(String url, String exception) {
		// Both -1 values land on cost and responseCode, so e.g. RequestRecord("u", "timeout")
		// writes no cost and no code but does write the exception.
		this(url, -1, -1, exception);
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setFirstByteTime(long firstByteTime) {
		this.firstByteTime = firstByteTime;
	}

	public long getFirstByteTime() {
		return firstByteTime;
	}

	public void updateNetworkInfo() {
		if (AppInfo.getContext() == null) {
			// The literal string "NULL" marks an unknown network, both when no context is
			// available and when the lookup gives an empty result.
			networkType = "NULL";
		} else {
			String nt = NetworkUtils.getNetworkType(AppInfo.getContext());
			if (TextUtils.isEmpty(nt)) {
				networkType = "NULL";
			} else {
				networkType = nt;
				// The SIM operator is only recorded for non-WIFI connections.
				if (!"WIFI".equalsIgnoreCase(nt)) {
					TelephonyManager tm = (TelephonyManager) AppInfo
							.getContext().getSystemService(
									Context.TELEPHONY_SERVICE);
					operator = tm.getSimOperator();
				}
			}
		}
	}

	public void setFlowStatus(int mFlowStatus) {
		this.flowStatus = mFlowStatus;
	}

	public int getFlowStatus() {
		return flowStatus;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put(Keys.NETWORK_TYPE, networkType);
		// Zero or negative cost, first-byte time and flow mean unknown and are omitted; e.g. cost
		// -1 from RequestRecord(url, exception) yields no "cost" key.
		if (cost > 0) {
			jsonObject.put(Keys.COST, cost);
		}
		if (firstByteTime > 0) {
			jsonObject.put(Keys.FIRST_BYTE_TIME, firstByteTime);
		}
		if (responseCode != -1) {
			jsonObject.put(Keys.RESPONSE_CODE, responseCode);
		}
		if (!TextUtils.isEmpty(exception)) {
			jsonObject.put(Keys.EXCEPTION, exception);
		}
		if (!TextUtils.isEmpty(operator)) {
			jsonObject.put(Keys.OPERATOR, operator);
		}
		if (flow > 0) {
			jsonObject.put(Keys.FLOW, flow);
		}
		if (flowStatus == FLOW_STATUS_PARTIAL
				|| flowStatus == FLOW_STATUS_FULL) {
			jsonObject.put(Keys.FLOW_STATUS, flowStatus);
		}
		if (!TextUtils.isEmpty(requestId)) {
			jsonObject.put(Keys.REQUEST_ID, requestId);
		}
		if (!TextUtils.isEmpty(ip)) {
			jsonObject.put(Keys.IP, ip);
		}
		jsonObject.put(Keys.REQUEST_TIME, time);

		return jsonObject;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof RequestRecord)) {
			return false;
		}
		RequestRecord another = (RequestRecord) o;
		// Operator is not compared but time is, so two records built in different milliseconds are
		// never equal.
		return TextUtils.equals(url, another.url)
				&& TextUtils.equals(networkType, another.networkType)
				&& TextUtils.equals(exception, another.exception)
				&& TextUtils.equals(ip, another.ip)
				&& responseCode == another.responseCode && cost == another.cost
				&& time == another.time && flow == another.flow
				&& flowStatus == another.flowStatus
				&& TextUtils.equals(requestId, another.requestId)
				&& firstByteTime == another.firstByteTime;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public long getFlow() {
		return flow;
	}

	public class Keys {
		public static final String FLOW = "flow";
		public static final String NETWORK_TYPE = "net";
		public static final String COST = "cost";
		public static final String FIRST_BYTE_TIME = "first_byte_t";
		public static final String RESPONSE_CODE = "code";
		public static final String EXCEPTION = "exception";
		public static final String REQUEST_TIME = "t";
		public static final String OPERATOR = "op";
		public static final String FLOW_STATUS = "flow_status";
		public static final String REQUEST_ID = "rid";
		public static final String IP = "dns";
	}
}
