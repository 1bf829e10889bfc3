package com.quanovio.plugin.mq.bo;

import lombok.Data;

/** Stand-in for the message queue: one consumer's subscription. */
@Data
public class MqSubScribeSingleBO {
	private String consumerId;
	private String topic;
	private String tag;
}
