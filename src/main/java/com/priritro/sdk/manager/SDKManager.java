/*
 * Sends a POST to the base server address and reports true only when a non-empty body comes back;
 * any exception counts as no response.
 */
package com.priritro.sdk.manager;

import android.text.TextUtils;

import com.priritro.sdk.utils.Constans;
import com.priritro.sdk.utils.HttpClientUtils;

import org.apache.http.protocol.HTTP;

public class SDKManager {

    // 检测服务器是否有响应
    public static boolean httpResult() {
        boolean result = false;
        try {
            String resultJson = HttpClientUtils.post(Constans.DOAMON,
                    HTTP.UTF_8, null);
            // A null body and an empty body both leave the result false, the same outcome as a
            // thrown exception.
            if (!TextUtils.isEmpty(resultJson)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
