package com.quanovio.plugin.mq.proxy.status;

/** Stand-in for the message queue: a proxy consumer's answer. */
public enum ProxyConsumerStatus {
	CONSUME_SUCCESS, RECONSUME_LATER
}
