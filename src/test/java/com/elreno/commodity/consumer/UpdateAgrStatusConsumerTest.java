/*
 * Sends an agreement status change over the queue and checks that the consumer sets the
 * agreement's status and operator and freezes that supplier's SKUs on it. A temporary check
 * constraint makes the first delivery fail, showing that the failure reaches the sender instead of
 * being swallowed.
 */
package com.elreno.commodity.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.constant.CommodityTopicConstant;
import com.elreno.commodity.intfce.bo.UpdateAgrStatusConsumerBO;
import com.quanovio.plugin.mq.MqBroker;
import java.util.Arrays;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;

public class UpdateAgrStatusConsumerTest extends ContextTestBase {
	@Autowired MqBroker broker;

	@Test
	public void setsAgreementStatusAndFreezesItsSupplierSkus() {
		jdbc.update("INSERT INTO supplier_agreement (agreement_id,supplier_id,agreement_status) VALUES (50,7,1),(51,7,1)");
		// SKU 2 is on another agreement and SKU 3 belongs to supplier 8; both must keep status 2.
		jdbc.update("INSERT INTO sku (sku_id,supplier_id,agreement_id,sku_status) VALUES (1,7,50,2),(2,7,51,2),(3,8,50,2)");
		UpdateAgrStatusConsumerBO bo = new UpdateAgrStatusConsumerBO();
		bo.setAgreementId(50L);
		bo.setAgreementStatus(3);
		bo.setSupplierId(7L);
		bo.setOperId(9L);
		// Forbids status 4, the value the consumer writes when freezing, so the first delivery
		// fails.
		jdbc.execute("ALTER TABLE sku ADD CONSTRAINT c CHECK (sku_status<>4)");
		try {
			broker.send("AGREEMENT_STATUS_CHG_TOPIC", CommodityTopicConstant.AGREEMENT_STATUS_CHG_TAG, bo);
			fail();
		} catch (DataAccessException e) {
			// the queue sees the failure and delivers the message again
		} finally {
			jdbc.execute("ALTER TABLE sku DROP CONSTRAINT c");
		}
		// Redelivery succeeds once the constraint is gone.
		broker.send("AGREEMENT_STATUS_CHG_TOPIC", CommodityTopicConstant.AGREEMENT_STATUS_CHG_TAG, bo);
		// A payload that is not a BO is ignored without error.
		broker.send("AGREEMENT_STATUS_CHG_TOPIC", CommodityTopicConstant.AGREEMENT_STATUS_CHG_TAG, "not a BO");
		assertEquals(Arrays.asList(3, 1), jdbc.queryForList("SELECT agreement_status FROM supplier_agreement ORDER BY agreement_id", Integer.class));
		// Only SKU 1 is frozen to 4.
		assertEquals(Arrays.asList(4, 2, 2), jdbc.queryForList("SELECT sku_status FROM sku ORDER BY sku_id", Integer.class));
		assertEquals(Long.valueOf(9), jdbc.queryForObject("SELECT update_login_id FROM supplier_agreement WHERE agreement_id=50", Long.class));
	}
}
