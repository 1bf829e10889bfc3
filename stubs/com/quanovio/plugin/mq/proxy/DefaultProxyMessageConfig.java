package com.quanovio.plugin.mq.proxy;

import lombok.Data;

/** Stand-in for the message queue: the topic and tag a proxy consumer listens to, set in the context. */
@Data
public class DefaultProxyMessageConfig {
	private String topic;
	private String tag;
}
