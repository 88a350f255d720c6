/*
 * Parses JSON into the given class with a fresh Gson; callers cast the Object result.
 */
package com.priritro.tvzt.common.xxyw002.utils;

import com.google.gson.Gson;

public class JsonUtils {

    /***
     * json数据转为对应的对象
     */
    public static Object changeToObject(String jsonString, Class tClass){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, tClass);
    }
}
