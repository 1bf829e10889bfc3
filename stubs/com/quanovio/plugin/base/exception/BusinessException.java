package com.quanovio.plugin.base.exception;

/** Stand-in for the platform's business exception: a RuntimeException carrying a message code. */
public class BusinessException extends RuntimeException {

	private final String msgCode;

	public BusinessException(String msgCode, String message) {
		super(message);
		this.msgCode = msgCode;
	}

	public BusinessException(String msgCode, String message, Throwable cause) {
		super(message, cause);
		this.msgCode = msgCode;
	}

	public String getMsgCode() {
		return msgCode;
	}
}
