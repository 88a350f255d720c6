/*
 * Base for request messages: holds the transaction and openid and leaves the type number and
 * argument check to subclasses. toBundle writes the type together with both fields, but fromBundle
 * reads back only the two fields.
 */
package com.umeng.wxapi.base;

import android.os.Bundle;

/**
 * 请求消息的封装基类。
 *
 */

public abstract class BaseReq {

	/** 请求的事务标识 */
	public String         transaction;
	/** 用户的openid */
	public String         openid;

	/**
	 * 获取当前请求的类型。
	 *
	 * @return 请求类型编号
	 */
	public abstract int getType();

	/**
	 * 检查各个成员的格式是否合法。
	 *
	 * @return true 合法，false 非法。
	 */
	public abstract boolean checkArgs();

	/**
	 * 将该请求的信息存入到提供的Bundle中。
	 */
	public void toBundle( Bundle aData ) {
		aData.putInt( "_wxapi_command_type", getType() );
		aData.putString( "_wxapi_basereq_transaction", transaction );
		aData.putString( "_wxapi_basereq_openid", openid );
	}

	/**
	 * 从提供的Bundle中解析出该请求的信息。
	 */
	public void fromBundle( Bundle aData ) {
		// Reads through BundleUtil, so a null bundle or a missing key leaves the field null rather
		// than throwing.
		transaction = BundleUtil.getString( aData, "_wxapi_basereq_transaction" );
		openid = BundleUtil.getString( aData, "_wxapi_basereq_openid" );

	}
}
