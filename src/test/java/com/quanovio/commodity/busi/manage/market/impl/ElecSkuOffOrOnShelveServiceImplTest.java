/*
 * Runs the SKU shelf service over three seeded skus and reads back each sku status and the
 * approval log. The helper sends one operation type with a reason and a sku list as user ann of
 * supplier 7. It returns the response code, while errors arrive as BusinessException.
 */
package com.quanovio.commodity.busi.manage.market.impl;

import static org.junit.Assert.*;

import com.elreno.commodity.ContextTestBase;
import com.quanovio.commodity.busi.manage.market.web.ElecSkuOffOrOnShelveService;
import com.quanovio.commodity.busi.manage.market.web.bo.ElecSkuOffOrOnShelveReqBO;
import com.quanovio.commodity.common.exception.BusinessException;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ElecSkuOffOrOnShelveServiceImplTest extends ContextTestBase {
	@Autowired ElecSkuOffOrOnShelveService service;

	@Before
	public void rows() {
		jdbc.update("INSERT INTO sku (sku_id,supplier_id,commodity_type_id,sku_status) VALUES (1,7,30,9),(2,7,31,9),(3,8,30,9)");
		// Type 30 has level 1 and type 31 has level 2.
		jdbc.update("INSERT INTO commodity_type_level VALUES (30,1),(31,2)");
	}

	private String run(int type, String reason, Long... skuIds) {
		ElecSkuOffOrOnShelveReqBO req = new ElecSkuOffOrOnShelveReqBO();
		req.setOperateType((byte) type);
		req.setOperateContent(reason);
		req.setAttachment("a.pdf");
		req.setSkuIds(Arrays.asList(skuIds));
		req.setUserId(9L);
		req.setUserName("ann");
		req.setSupplierId(7L);
		return service.skuOffOrOnShelve(req).getRespCode();
	}

	private List<Integer> statuses() {
		return jdbc.queryForList("SELECT sku_status FROM sku ORDER BY sku_id", Integer.class);
	}

	private List<String> logs() {
		// CONCAT_WS skips null parts, so a log without content reads sku/type/attachment/approver.
		return jdbc.queryForList("SELECT CONCAT_WS('/',sku_id,approve_type,operate_content,attachment,approver)"
				+ " FROM elec_sku_approve_log ORDER BY id", String.class);
	}

	@Test
	public void offShelfAndDeleteSetStatusAndLogEachSku() {
		// Type 0 sets status 2 and logs approve type 6. Sku 3 of supplier 8 keeps 9 but is still
		// logged. Type 1 sets 5 and logs 4.
		assertEquals("0000", run(0, "old", 1L, 2L, 3L));
		assertEquals(Arrays.asList(2, 2, 9), statuses());
		assertEquals("0000", run(1, "gone", 2L));
		assertEquals(Arrays.asList(2, 5, 9), statuses());
		assertEquals(Arrays.asList("1/6/old/a.pdf/ann", "2/6/old/a.pdf/ann", "3/6/old/a.pdf/ann", "2/4/gone/a.pdf/ann"), logs());
	}

	@Test
	public void restoreToShelfOrDraftStartsApprovalAndLogsIt() {
		// Type 2 logs 5 and type 3, whose reason may be null, logs 0. Sku 1 ends at status 1 with
		// is_approve 0.
		assertEquals("0000", run(2, "back", 1L));
		assertEquals("0000", run(3, null, 1L));
		assertEquals(Arrays.asList(1, 9, 9), statuses());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT is_approve FROM sku WHERE sku_id=1", Integer.class));
		assertEquals(Arrays.asList("1/5/back/a.pdf/ann", "1/0/a.pdf/ann"), logs());
	}

	@Test
	public void reasonIsRequiredAndLevel2TypeAnswers8888() {
		// Type 0 without a reason and the type 4 both throw. Sku 2's level-2 type then yields 8888
		// with nothing written.
		try {
			run(0, null, 1L);
			fail();
		} catch (BusinessException e) {
			assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
		}
		try {
			run(4, "x", 1L);
			fail();
		} catch (BusinessException e) {
			assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
		}
		assertEquals("8888", run(2, "back", 1L, 2L));
		assertEquals(Arrays.asList(9, 9, 9), statuses());
		assertTrue(logs().isEmpty());
	}
}
