/*
 * Exercises three status services on SKUs 1 and 2 of supplier 7 and SKU 3 of supplier 8, all
 * seeded with status 1 and is_approve 0. Each test changes rows through a service and reads the
 * columns back with JDBC. requiredFields mutates one request between calls so that each call lacks
 * exactly one field, and expectParaNotNull is also used by another test class in this package.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.ModitySkuInfoService;
import com.elreno.commodity.busi.SkuOnShelfService;
import com.elreno.commodity.busi.UpdateSkuStatusService;
import com.elreno.commodity.busi.bo.SkuInfoRep;
import com.elreno.commodity.busi.bo.UpdateSkuStatusReqBO;
import com.elreno.commodity.busi.bo.supply.SkuOnShelfReqBO;
import com.quanovio.plugin.base.exception.BusinessException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** SKU status changes, limited to the supplier's SKUs. */
public class SkuStatusServicesTest extends ContextTestBase {

	@Autowired
	private ModitySkuInfoService moditySkuInfoService;
	@Autowired
	private SkuOnShelfService skuOnShelfService;
	@Autowired
	private UpdateSkuStatusService updateSkuStatusService;

	@Before
	public void storeSkus() {
		jdbc.update("INSERT INTO sku (sku_id, supplier_id, sku_status, is_approve) VALUES (1, 7, 1, 0), (2, 7, 1, 0), (3, 8, 1, 0)");
	}

	private Integer status(long skuId) {
		return jdbc.queryForObject("SELECT sku_status FROM sku WHERE sku_id = ?", Integer.class, skuId);
	}

	@Test
	public void updateAgrInfoSetsStatusAndApprovalOfTheSuppliersSkus() {
		SkuInfoRep rep = new SkuInfoRep();
		rep.setUserId(5L);
		rep.setSupplierId(7L);
		// SKU 3 belongs to supplier 8, so it is listed but must stay unchanged.
		rep.setSkuIds(Arrays.asList(1L, 3L));
		rep.setSkuStatus(5);
		rep.setIsApprove(1);
		assertEquals("0000", moditySkuInfoService.updateAgrInfo(rep).getRespCode());
		assertEquals(Integer.valueOf(5), status(1));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT is_approve FROM sku WHERE sku_id = 1", Integer.class));
		// SKU 3 keeps status 1 because the update is scoped to supplier 7, and SKU 2 because it
		// was not listed.
		assertEquals(Integer.valueOf(1), status(3));
		assertEquals(Integer.valueOf(1), status(2));
	}

	@Test
	public void skuOnShelfPutsTheSkusOnShelf() {
		SkuOnShelfReqBO req = new SkuOnShelfReqBO();
		req.setSkuIdList(Arrays.asList(1L, 2L));
		req.setSupplierId(7L);
		req.setUserId(5L);
		// Both SKUs go to status 2 while is_approve keeps its 0.
		assertTrue(skuOnShelfService.skuOnShelf(req).getIsSuccess());
		assertEquals(Integer.valueOf(2), status(1));
		assertEquals(Integer.valueOf(2), status(2));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT is_approve FROM sku WHERE sku_id = 1", Integer.class));
		// A null list is a service error here, not the para-not-null code the other services use.
		req.setSkuIdList(null);
		try {
			skuOnShelfService.skuOnShelf(req);
			fail("expected RSP_CODE_BUSI_SERVICE_ERROR");
		} catch (BusinessException e) {
			assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
		}
	}

	@Test
	public void updateSkuStatusSetsTheStatus() {
		UpdateSkuStatusReqBO req = new UpdateSkuStatusReqBO();
		req.setSkuIds(Collections.singletonList(2L));
		req.setUserId(5L);
		req.setSupplierId(7L);
		req.setStatus(5);
		assertTrue(updateSkuStatusService.updateSkuStatus(req).getIsSuccess());
		assertEquals(Integer.valueOf(5), status(2));
		// The caller's user id is stamped as the last updater.
		assertEquals(Long.valueOf(5), jdbc.queryForObject("SELECT update_login_id FROM sku WHERE sku_id = 2", Long.class));
	}

	@Test
	public void requiredFields() {
		SkuInfoRep rep = new SkuInfoRep();
		rep.setSkuIds(Collections.singletonList(1L));
		rep.setSupplierId(7L);
		// updateAgrInfo without a user id.
		expectParaNotNull(() -> moditySkuInfoService.updateAgrInfo(rep));
		rep.setUserId(5L);
		rep.setSkuIds(Collections.<Long>emptyList());
		// Then with an empty id list, which also counts as missing.
		expectParaNotNull(() -> moditySkuInfoService.updateAgrInfo(rep));
		rep.setSkuIds(Collections.singletonList(1L));
		rep.setSupplierId(null);
		// Then without a supplier.
		expectParaNotNull(() -> moditySkuInfoService.updateAgrInfo(rep));
		UpdateSkuStatusReqBO req = new UpdateSkuStatusReqBO();
		req.setSkuIds(Collections.singletonList(2L));
		req.setUserId(5L);
		req.setSupplierId(7L);
		// updateSkuStatus without a status.
		expectParaNotNull(() -> updateSkuStatusService.updateSkuStatus(req));
		req.setStatus(5);
		req.setSupplierId(null);
		// Then with a status but no supplier.
		expectParaNotNull(() -> updateSkuStatusService.updateSkuStatus(req));
		// None of the rejected calls changed SKU 2.
		assertEquals(Integer.valueOf(1), status(2));
	}

	/**
	 * Passes only on a BusinessException with the para-not-null code; a call that returns reaches
	 * fail(), whose AssertionError is not caught here.
	 */
	static void expectParaNotNull(Runnable call) {
		try {
			call.run();
			fail("expected RSP_CODE_PARA_NOT_NULL");
		} catch (BusinessException e) {
			assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
		}
	}
}
