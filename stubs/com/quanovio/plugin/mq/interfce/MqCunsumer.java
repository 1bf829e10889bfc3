package com.quanovio.plugin.mq.interfce;

import com.quanovio.plugin.mq.bo.MqSubScribeSingleBO;

/** Stand-in for the message queue's consumer: names its subscription and takes each message. */
public interface MqCunsumer {

	MqSubScribeSingleBO subscribe();

	void execute(String tag, Object msg);
}
