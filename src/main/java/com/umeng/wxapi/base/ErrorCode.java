package com.umeng.wxapi.base;

/**
 * 接收回调时的错误码。
 * 
 */
public interface ErrorCode {

	/** 正确 */
	public static final int RESULT_OK = 0;
	/** 错误 */
	public static final int RESULT_ERROR = -1;
	/** 用户取消 */
	public static final int RESULT_CANCEL = -2;
	/** 发送失败 */
	public static final int RESULT_SEND_FAILED = -3;
	/** 签权失败 */
	public static final int RESULT_AUTH_DENIED = -4;
	/** 不支持 */
	public static final int RESULT_UNSUPPORTED = -5;
	/** 被禁止 */
	public static final int RESULT_BANNED = -6;

}
