package com.quanovio.plugin.mq.proxy;

import com.quanovio.plugin.mq.proxy.status.ProxyConsumerStatus;

/** Stand-in for the message queue: a consumer of proxy messages. */
public interface ProxyMessageConsumer {
	ProxyConsumerStatus onMessage(ProxyMessage proxyMessage);
}
