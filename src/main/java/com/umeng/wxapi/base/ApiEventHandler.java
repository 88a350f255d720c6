/*
 * Callback contract: one method receives an incoming request, the other a response.
 */
package com.umeng.wxapi.base;

public interface ApiEventHandler {
	public void onReq( BaseReq aReq );

	public void onResp( BaseResp aResp );
}
