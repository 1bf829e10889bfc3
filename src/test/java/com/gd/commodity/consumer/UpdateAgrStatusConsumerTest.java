/*
 * Sends agreement status messages through the broker, then checks the consumer's returned status
 * and the resulting rows.
 */
package com.gd.commodity.consumer;

import static com.quanovio.plugin.mq.proxy.status.ProxyConsumerStatus.*;
import static org.junit.Assert.assertEquals;

import com.elreno.commodity.ContextTestBase;
import com.quanovio.plugin.mq.MqBroker;
import java.util.Arrays;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class UpdateAgrStatusConsumerTest extends ContextTestBase {
	@Autowired MqBroker broker;

	private Object send(String json) {
		return broker.send("AGREEMENT_STATUS_CHG_TOPIC", "AGREEMENT_STATUS_CHG_GD", json);
	}

	@Test
	public void jsonMessageSetsStatusAndFreezesSkusAndBadOneAsksAgain() {
		jdbc.update("INSERT INTO supplier_agreement (agreement_id,supplier_id,agreement_status) VALUES (50,7,1),(51,7,1)");
		jdbc.update("INSERT INTO sku (sku_id,supplier_id,agreement_id,sku_status) VALUES (1,7,50,2),(2,7,51,2),(3,8,50,2)");
		// Agreement 50 becomes 3, and only its supplier-7 sku moves to 4. Sku 3 of supplier 8 and
		// the sku of agreement 51 stay at 2.
		assertEquals(Arrays.asList(CONSUME_SUCCESS), send("{\"agreementId\":50,\"agreementStatus\":3,\"supplierId\":7,\"operId\":9}"));
		assertEquals(Arrays.asList(3, 1), jdbc.queryForList("SELECT agreement_status FROM supplier_agreement ORDER BY agreement_id", Integer.class));
		assertEquals(Arrays.asList(4, 2, 2), jdbc.queryForList("SELECT sku_status FROM sku ORDER BY sku_id", Integer.class));
		// Unparseable text and a message lacking agreementStatus both ask for redelivery and leave
		// agreement 51 at 1.
		assertEquals(Arrays.asList(RECONSUME_LATER), send("not json"));
		assertEquals(Arrays.asList(RECONSUME_LATER), send("{\"agreementId\":51,\"supplierId\":7}"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT agreement_status FROM supplier_agreement WHERE agreement_id=51", Integer.class));
	}
}
