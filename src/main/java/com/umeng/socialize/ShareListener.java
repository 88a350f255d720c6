/*
 * Callbacks for a share on one platform: start, result with a status code and string map, error
 * with a Throwable, and cancel.
 */
package com.umeng.socialize;

import com.umeng.socialize.O00000Oo.O00000o;

import java.util.Map;

/**
 * Share Interface Listener
 */
public interface ShareListener {

    public final static int STATUS_SUCCESS = 0;//Result status
    public final static int STATUS_FAILED = 1;//Result status
    public final static int STATUS_ERROR = 2;//Result status

    void onStart(O00000o platform);

    void onResult(O00000o platform, int stCode, Map<String, String> mapData);

    void onError(O00000o platform, int stCode, Throwable error);

    void onCancel(O00000o platform, int stCode);

}
