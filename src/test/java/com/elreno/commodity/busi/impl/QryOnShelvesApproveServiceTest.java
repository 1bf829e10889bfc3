/*
 * Seeds one agreement, five SKUs with approval tasks, and catalogue data, then pages through the
 * SKUs whose on-shelf approval tasks belong to user 5 under agreement 500. The query helper fixes
 * user, flag, agreement and page 1, and varies only the spec filter, catalogue filter and page
 * size. skuIds collects a page's ids into a sorted set, so results are compared without regard to
 * row order.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The paged list of SKUs awaiting this user's on-shelf approval. */
public class QryOnShelvesApproveServiceTest extends ContextTestBase {

	@Autowired
	private QryOnShelvesApproveService service;

	@Before
	public void storeRows() {
		// Agreement 500 supplies the unit account and vendor department copied onto each row.
		jdbc.update("INSERT INTO supplier_agreement (agreement_id, supplier_id, unit_account_id, unit_account_name, vendor_department_id, vendor_department_name) VALUES (500, 7, 11, 'UA', 21, 'VD')");
		jdbc.update("INSERT INTO sku (sku_id, supplier_id, sku_name, brand_name, commodity_type_id, agreement_id, pack_param) VALUES "
				+ "(1, 7, 'lamp', 'Lux', 30, 500, '{\"packParamLong\":\"10\",\"packParamWide\":\"\"}'), (2, 7, 'desk', 'Oak', 30, 500, NULL), "
				+ "(3, 7, 'chair', 'Oak', 30, 500, NULL), (4, 7, 'pen', 'Ink', 31, 500, NULL), (5, 7, 'ruler', 'Ink', 31, 500, NULL)");
		jdbc.update("INSERT INTO sku_price (sku_id, supplier_id, market_price) VALUES (1, 7, 12345)");
		// SKUs 1 to 4 have tasks for user '5', stored as text; SKU 5's task is user '6''s, so it
		// never appears.
		jdbc.update("INSERT INTO sku_on_shelve_appr_task (agreement_id, sku_id, task_id, user_id) VALUES "
				+ "(500, 1, 't1', '5'), (500, 2, 't2', '5'), (500, 3, 't3', '5'), (500, 4, 't4', '5'), (500, 5, 't5', '6')");
		// Only SKUs 1 and 2 have spec rows; SKUs 3 to 5 have none.
		jdbc.update("INSERT INTO ext_sku_conversion (sku_id, supplier_id, is_show_spec) VALUES (1, 7, 1), (2, 7, 0)");
		jdbc.update("INSERT INTO commodity_type (commodity_type_id, commodity_type_name, catalog_id) VALUES (30, 'lamps', 300)");
		// Type 30 sits in catalogue 300, whose code '200' names its parent, and 200 names 100,
		// giving three levels.
		jdbc.update("INSERT INTO commodity_guide_catalog (guide_catalog_id, catalog_name, catalog_code, catalog_level) VALUES "
				+ "(100, 'Office', NULL, 1), (200, 'Furniture', '100', 2), (300, 'Lighting', '200', 3)");
		// Catalogue 9 reaches type 31 only through this link table.
		jdbc.update("INSERT INTO catalog_commodity_type (catalog_id, commodity_type_id) VALUES (9, 31)");
	}

	private RspPageBO<QryOnShelvesApproveRspBO> query(Integer isShowSpec, Long catalogId, int pageSize) {
		QryOnShelvesApproveReqBO req = new QryOnShelvesApproveReqBO();
		req.setUserId(5L);
		req.setFlag(0);
		req.setAgreementId(500L);
		req.setIsShowSpec(isShowSpec);
		req.setCatalogId(catalogId);
		req.setPageNo(1);
		req.setPageSize(pageSize);
		return service.qryOnShelvesApprove(req);
	}

	private static Set<Long> skuIds(RspPageBO<QryOnShelvesApproveRspBO> page) {
		Set<Long> ids = new TreeSet<>();
		for (QryOnShelvesApproveRspBO row : page.getRows()) {
			ids.add(row.getSkuId());
		}
		return ids;
	}

	@Test
	public void listsTheUsersTaskSkusWithTheirDetails() {
		RspPageBO<QryOnShelvesApproveRspBO> page = query(null, null, 10);
		assertEquals(new TreeSet<>(Arrays.asList(1L, 2L, 3L, 4L)), skuIds(page));
		QryOnShelvesApproveRspBO lamp = page.getRows().stream().filter(r -> r.getSkuId() == 1L).findFirst().get();
		assertEquals("t1", lamp.getTaskId());
		// Market price 12345 hundredths reads as 123.45.
		assertEquals(new BigDecimal("123.45"), lamp.getMarketPrice());
		// The three catalogue names follow type 30 to catalogue 300, then up to 200 and 100.
		assertEquals("Office", lamp.getFirstCatalogName());
		assertEquals("Furniture", lamp.getSecondCatalogName());
		assertEquals("Lighting", lamp.getThirdCatalogName());
		assertEquals(Integer.valueOf(1), lamp.getIsShowSpec());
		// Pack dimensions are read from the JSON text in pack_param.
		assertEquals("10", lamp.getPackParamLong());
		assertEquals(null, lamp.getPackParamWide());
		assertEquals(Long.valueOf(11), lamp.getUnitAccountId());
		assertEquals("VD", lamp.getVendorDepartmentName());
	}

	@Test
	public void showSpecAndCatalogueFilters() {
		assertEquals(new TreeSet<>(Arrays.asList(1L)), skuIds(query(1, null, 10)));
		// SKUs 3 and 4 have no spec row yet join SKU 2 under filter 0, so a missing row counts as
		// 0.
		assertEquals(new TreeSet<>(Arrays.asList(2L, 3L, 4L)), skuIds(query(0, null, 10)));
		// Only SKU 4 qualifies: SKU 5 is also type 31 but has no task for user 5.
		assertEquals(new TreeSet<>(Arrays.asList(4L)), skuIds(query(null, 9L, 10)));
	}

	@Test
	public void pagesCarryTheTotals() {
		RspPageBO<QryOnShelvesApproveRspBO> page = query(null, null, 3);
		// Four matching rows at three per page give two pages, with three rows on page 1.
		assertEquals(4, page.getRecordsTotal());
		assertEquals(2, page.getTotal());
		assertEquals(3, page.getRows().size());
	}

	@Test
	public void userAndAgreementAreRequired() {
		QryOnShelvesApproveReqBO req = new QryOnShelvesApproveReqBO();
		req.setFlag(0);
		req.setAgreementId(500L);
		// With flag 0 and no user id, the call fails with the para-not-null code.
		SkuStatusServicesTest.expectParaNotNull(() -> service.qryOnShelvesApprove(req));
		req.setUserId(5L);
		req.setAgreementId(null);
		// With flag 0, a missing agreement also fails.
		SkuStatusServicesTest.expectParaNotNull(() -> service.qryOnShelvesApprove(req));
		// With flag 1 and no agreement, the call succeeds and returns no records.
		req.setFlag(1);
		assertEquals(0, service.qryOnShelvesApprove(req).getRecordsTotal());
	}
}
