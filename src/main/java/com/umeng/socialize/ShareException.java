package com.umeng.socialize;

/**
 * Unchecked share error that carries an error code, 5000 unless the two-argument constructor sets
 * it, along with the message it was built with.
 */
public class ShareException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	protected int errorCode = 5000;
	private String message = "";

	public ShareException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
		this.message = message;
	}

	public ShareException(String message) {
		super(message);
		this.message = message;
	}

	public ShareException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		this.message = detailMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String getMessage() {
		// Returns the stored copy of the constructor's message.
		return message;
	}
}
