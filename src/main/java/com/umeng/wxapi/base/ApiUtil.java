package com.umeng.wxapi.base;

/**
 * 工具类。
 * 
 */
public final class ApiUtil {
	/**
	 * 避免被实例化。
	 */
	private ApiUtil() {

	}

}
