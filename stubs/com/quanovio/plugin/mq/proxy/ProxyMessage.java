package com.quanovio.plugin.mq.proxy;

import lombok.Data;

/** Stand-in for the message queue: a proxy message, its content as text. */
@Data
public class ProxyMessage {
	private String content;
}
