/*
 * Calls the single-sku status update. It succeeds for the owning supplier, answers 8888 for
 * another supplier and rejects a null status.
 */
package com.quanovio.commodity.busi.manage.market.impl;

import static org.junit.Assert.*;

import com.elreno.commodity.ContextTestBase;
import com.quanovio.commodity.busi.manage.market.UpdateElecSkuStatusService;
import com.quanovio.commodity.common.exception.BusinessException;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class UpdateElecSkuStatusServiceImplTest extends ContextTestBase {
	@Autowired UpdateElecSkuStatusService service;

	private Integer status() {
		return jdbc.queryForObject("SELECT sku_status FROM sku WHERE sku_id=1", Integer.class);
	}

	@Test
	public void setsOneSkuStatusAndAnswers8888WhenNoRowChanges() {
		jdbc.update("INSERT INTO sku (sku_id,supplier_id,sku_status) VALUES (1,7,1)");
		assertEquals("0000", service.updateElecSkuStatus(1L, 7L, 9L, 2).getRespCode());
		assertEquals(Integer.valueOf(2), status());
		// Supplier 8 does not own sku 1, so no row changes and the status stays 2.
		assertEquals("8888", service.updateElecSkuStatus(1L, 8L, 9L, 3).getRespCode());
		assertEquals(Integer.valueOf(2), status());
		try {
			service.updateElecSkuStatus(1L, 7L, 9L, null);
			fail();
		} catch (BusinessException e) {
			assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
		}
	}
}
