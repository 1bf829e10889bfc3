/*
 * Runs the off-shelf service over seeded SKUs and checks three outcomes: a good batch freezes
 * every SKU and writes one log row each, a batch with any bad SKU or missing field is rejected
 * with nothing changed, and a refusal from the batch workflow service also leaves everything
 * unchanged. The workflow test swaps the service's workflow field by reflection and puts it back
 * in finally.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.SkuOffShelfService;
import com.elreno.commodity.busi.bo.SkuOffShelfReqBO;
import com.elreno.commodity.busi.bo.SkuOffShelfRspBO;
import com.elreno.commodity.constant.Constant;
import com.elreno.workflow.bo.BpmStartBatchRspBO;
import com.elreno.workflow.busin.service.BpmStartBatchBusinService;
import com.quanovio.plugin.base.exception.BusinessException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/** Off-shelf approval through the workflow, freezing the SKUs and logging each. */
public class SkuOffShelfServiceTest extends ContextTestBase {

	@Autowired
	private SkuOffShelfService skuOffShelfService;

	@Before
	public void storeSkus() {
		// SKU 1 is shelved (status 2) with agreement 500 and agreement SKU 900, SKU 2 is shelved
		// at location 5 with no agreement, and SKU 3 has status 1.
		jdbc.update("INSERT INTO sku (sku_id, supplier_id, sku_status, sku_location, agreement_id, agreement_sku_id) VALUES "
				+ "(1, 7, 2, 1, 500, 900), (2, 7, 2, 5, NULL, NULL), (3, 7, 1, 1, 500, 901)");
	}

	/**
	 * Builds a fully valid request; tests change one part of it to reach each check.
	 */
	private SkuOffShelfReqBO request(Long... skuIds) {
		SkuOffShelfReqBO req = new SkuOffShelfReqBO();
		req.setUserId(5L);
		req.setUserName("tester");
		req.setSupplierId(7L);
		req.setAgreementId(500L);
		req.setSoldOutReason("停产");
		req.setSkuIdList(Arrays.asList(skuIds));
		return req;
	}

	private Integer status(long skuId) {
		return jdbc.queryForObject("SELECT sku_status FROM sku WHERE sku_id = ?", Integer.class, skuId);
	}

	@Test
	public void offShelfFreezesTheSkusAndLogsEachWithItsOwnAgreement() {
		// The success count equals the number of SKUs frozen, here 2.
		SkuOffShelfRspBO rsp = skuOffShelfService.skuoffShelf(request(1L, 2L));
		assertEquals(Integer.valueOf(2), rsp.getSuccessCount());
		assertEquals(Constant.SKU_STATUS_FROZEN, status(1));
		assertEquals(Constant.SKU_STATUS_FROZEN, status(2));
		List<Map<String, Object>> logs = jdbc.queryForList("SELECT * FROM sku_shelve_log ORDER BY sku_id");
		assertEquals(2, logs.size());
		// Agreement values come from each SKU row: the request also carries 500, yet SKU 2's row
		// logs null.
		assertEquals(500L, logs.get(0).get("AGREEMENT_ID"));
		assertEquals(900L, logs.get(0).get("AGREEMENT_SKU_ID"));
		assertEquals(7L, logs.get(0).get("SUPPLIER_ID"));
		assertEquals("停产", logs.get(0).get("SOLD_OUT_REASON"));
		// Each row is logged with approve type 1, unlike the type 0 row the rejection test seeds
		// to make SKU 2 count as under review.
		assertEquals(1, ((Number) logs.get(0).get("APPROVE_TYPE")).intValue());
		// the SKU without an agreement must not take the previous row's values
		assertNull(logs.get(1).get("AGREEMENT_ID"));
		assertNull(logs.get(1).get("AGREEMENT_SKU_ID"));
		// The SKU's own location is copied, 5 here.
		assertEquals(5, ((Number) logs.get(1).get("SKU_LOCATION")).intValue());
		// Each SKU gets its own workflow instance id.
		assertNotEquals(logs.get(0).get("PROC_INSTL_ID"), logs.get(1).get("PROC_INSTL_ID"));
	}

	@Test
	public void offShelfRejectsTheWholeBatchOnABadSku() {
		// SKU 1 is valid and listed first, yet the missing SKU 99 rejects the whole batch.
		expectError(request(1L, 99L), "RSP_CODE_BUSI_SERVICE_ERROR", "商品[99]不存在");
		// SKU 3 has status 1, not the shelved status 2 the service accepts.
		expectError(request(1L, 3L), "RSP_CODE_BUSI_SERVICE_ERROR", "所选商品[3]状态不正确，请返回重新选择");
		// A log row with approve type 0 and is_delete 0 marks SKU 2 as awaiting review.
		jdbc.update("INSERT INTO sku_shelve_log (sku_id, supplier_id, approve_type, is_delete) VALUES (2, 7, 0, 0)");
		expectError(request(1L, 2L), "RSP_CODE_BUSI_SERVICE_ERROR", "商品[2]状态正处于审核中，请等待审核结果");
		// An empty id list and a missing user id are field errors, reported with the para-not-null
		// code.
		expectError(request(), "RSP_CODE_PARA_NOT_NULL", "商品信息集合[skus]不能为空");
		SkuOffShelfReqBO noUser = request(1L);
		noUser.setUserId(null);
		expectError(noUser, "RSP_CODE_PARA_NOT_NULL", "商品下架业务服务用户ID[userId]不能为空");
		// SKU 1 is still shelved and only the seeded log row exists, so no rejected call wrote
		// anything.
		assertEquals(Integer.valueOf(2), status(1));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM sku_shelve_log", Integer.class));
	}

	@Test
	public void offShelfChangesNothingWhenTheWorkflowRefuses() {
		// Keeps the original bean so it can be put back.
		Object workflow = ReflectionTestUtils.getField(skuOffShelfService, "bpmStartBatchBusinService");
		// This lambda answers 9999 with a description, which the service appends to its own error
		// text.
		BpmStartBatchBusinService refusing = req -> {
			BpmStartBatchRspBO rsp = new BpmStartBatchRspBO();
			rsp.setRespCode("9999");
			rsp.setRespDesc("流程引擎不可用");
			return rsp;
		};
		ReflectionTestUtils.setField(skuOffShelfService, "bpmStartBatchBusinService", refusing);
		try {
			expectError(request(1L), "RSP_CODE_BUSI_SERVICE_ERROR", "调用批量启动工作流业务服务【BpmStartBatchBusinService】出错:流程引擎不可用");
		} finally {
			// Restored in finally, since the cached context, and this bean in it, is reused by
			// later tests.
			ReflectionTestUtils.setField(skuOffShelfService, "bpmStartBatchBusinService", workflow);
		}
		// The failed workflow start leaves SKU 1 shelved and writes no log rows.
		assertEquals(Integer.valueOf(2), status(1));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM sku_shelve_log", Integer.class));
	}

	/**
	 * Checks both code and text; fail() throws an AssertionError, which passes through this catch.
	 */
	private void expectError(SkuOffShelfReqBO req, String code, String message) {
		try {
			skuOffShelfService.skuoffShelf(req);
			fail("expected " + message);
		} catch (BusinessException e) {
			assertEquals(code, e.getMsgCode());
			assertEquals(message, e.getMessage());
		}
	}
}
