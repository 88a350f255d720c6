/*
 * Authorization request of type 1 that carries a required scope and an optional state. It stores
 * both in a Bundle next to the base fields and checks their lengths.
 */
package com.umeng.wxapi.base;

import android.os.Bundle;

/**
 * 授权登录请求。
 */
public class AuthReq extends BaseReq {
	private static final String TAG = "MicroMsg.SDK.SendAuth.Req";
	private static final int    MAX_LENGTH = 1024;
	/**
	 * 第三方应用授权作用域，不能为空，最大1024个字符。
	 */
	public String scope;
	/** 第三方程序用来校验是否是该次请求返回的标识符。最大1024个字符。 */
	public String state;

	public AuthReq() {
	}

	/**
	 * 从Bundle中构建请求。
	 */
	public AuthReq( Bundle aBundle ) {
		fromBundle( aBundle );
	}

	/**
	 * 获取当前请求的类型。
	 */
	@Override
	public int getType() {
		return 1;
	}

	/**
	 * 将该请求的信息存入到提供的Bundle中。
	 */
	@Override
	public void toBundle( Bundle aBundle ) {
		// The base class writes the command type from getType, so this bundle records 1 along with
		// the transaction and openid.
		super.toBundle( aBundle );

		aBundle.putString( "_wxapi_sendauth_req_scope", scope );
		aBundle.putString( "_wxapi_sendauth_req_state", state );
	}

	/**
	 * 从提供的Bundle中解析出该请求的信息。
	 */
	@Override
	public void fromBundle( Bundle aBundle ) {
		// The base read tolerates a null bundle, but the direct getString calls here throw
		// NullPointerException on one.
		super.fromBundle( aBundle );
		scope = aBundle.getString( "_wxapi_sendauth_req_scope" );
		state = aBundle.getString( "_wxapi_sendauth_req_state" );
	}

	@Override
	public boolean checkArgs() {
		// Examples: scope "" or a 1025-character scope fails, while scope "read" with a null state
		// passes, since state is optional but capped at 1024.
		if ( scope == null || scope.length() == 0 || scope.length() > MAX_LENGTH ) {
			return false;
		}
		if ( state != null && state.length() > MAX_LENGTH ) {
			return false;
		}
		return true;
	}
}
