/*
 * Message of type 2 built on BaseResp that adds no fields. Both Bundle methods just defer to
 * BaseResp, and checkArgs accepts every instance.
 */
package com.umeng.wxapi.base;

import android.os.Bundle;

/**
 类型编号为2的消息，没有额外字段。
 */
public class MessageReq extends BaseResp {
	public MessageReq(){}

	/**
	 * 从Bundle中构建消息。
	 */
	public MessageReq( Bundle aBundle ) {
		fromBundle( aBundle );
	}

	@Override
	public int getType() {
		return 2;
	}

    /** 
     * 将该消息的信息存入到提供的Bundle中。
     * 
     * @param aBundle 装载信息的Bundle。
     */
	@Override
	public void toBundle( Bundle aBundle ) {
		super.toBundle( aBundle );
	}

	/** 
	 * 从提供的Bundle中解析出该消息的信息。
	 * 
	 * @param aBundle 含有信息的Bundle。
	 */ 
	@Override
	public void fromBundle( Bundle aBundle ) {
		super.fromBundle( aBundle );
	}
	
	@Override
	public boolean checkArgs() {
		return true;
	}
}
