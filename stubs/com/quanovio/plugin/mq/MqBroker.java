package com.quanovio.plugin.mq;

import com.alibaba.fastjson.JSON;
import com.quanovio.plugin.mq.bo.MqSubScribeSingleBO;
import com.quanovio.plugin.mq.interfce.MqCunsumer;
import com.quanovio.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.quanovio.plugin.mq.proxy.ProxyMessage;
import com.quanovio.plugin.mq.proxy.ProxyMessageConsumer;
import com.quanovio.plugin.mq.proxy.status.ProxyConsumerStatus;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * Stand-in for the message queue: when the context starts it subscribes every consumer bean; a
 * message sent to a topic and tag reaches each consumer subscribed to both, in this thread.
 */
public class MqBroker implements ApplicationListener<ContextRefreshedEvent> {

	private final List<MqCunsumer> consumers = new ArrayList<>();
	private final List<MqSubScribeSingleBO> subscriptions = new ArrayList<>();
	private final List<ProxyMessageConsumer> proxyConsumers = new ArrayList<>();

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		consumers.clear();
		subscriptions.clear();
		proxyConsumers.clear();
		for (MqCunsumer consumer : event.getApplicationContext().getBeansOfType(MqCunsumer.class).values()) {
			consumers.add(consumer);
			subscriptions.add(consumer.subscribe());
		}
		proxyConsumers.addAll(event.getApplicationContext().getBeansOfType(ProxyMessageConsumer.class).values());
	}

	/**
	 * Delivers msg: as the object itself to MqCunsumer subscribers, as JSON text (a String as it
	 * is) to proxy consumers. Answers the proxy consumers' statuses; what a consumer throws reaches
	 * the sender.
	 */
	public List<ProxyConsumerStatus> send(String topic, String tag, Object msg) {
		for (int i = 0; i < consumers.size(); i++) {
			if (topic.equals(subscriptions.get(i).getTopic()) && tag.equals(subscriptions.get(i).getTag())) {
				consumers.get(i).execute(tag, msg);
			}
		}
		List<ProxyConsumerStatus> answers = new ArrayList<>();
		for (ProxyMessageConsumer consumer : proxyConsumers) {
			DefaultProxyMessageConfig config = (DefaultProxyMessageConfig) consumer;
			if (topic.equals(config.getTopic()) && tag.equals(config.getTag())) {
				ProxyMessage message = new ProxyMessage();
				message.setContent(msg instanceof String ? (String) msg : JSON.toJSONString(msg));
				answers.add(consumer.onMessage(message));
			}
		}
		return answers;
	}
}
