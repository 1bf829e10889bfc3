/*
 * Unchecked exception that keeps a message code beside the message text, so callers can branch on
 * the code.
 */
package com.quanovio.commodity.common.exception;

/** 业务异常，带消息编码 */
public class BusinessException extends RuntimeException {
	private final String msgCode;

	public BusinessException(String msgCode, String message) {
		super(message);
		this.msgCode = msgCode;
	}

	public String getMsgCode() {
		return msgCode;
	}
}
