/*
 * Writes SKU documents straight into the search index and checks which shelved SKUs the comparison
 * service lists as sharing every key-value property of a given SKU. Each doc call writes one
 * document; cmpr asks for the matches of one SKU id and type and returns the info rows in price
 * order.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.*;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.CmprSKUDimPrcService;
import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcReqBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcRspInfo;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.es.builder.insert.InsertBuilder;
import com.quanovio.plugin.es.builder.insert.InsertRequestBuilderAdapter;
import com.quanovio.plugin.es.builder.schema.Nested;
import java.math.BigDecimal;
import java.util.*;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CmprSKUDimPrcServiceImplTest extends ContextTestBase {
	@Autowired InsertRequestBuilderAdapter insert;
	@Autowired CmprSKUDimPrcService cmpr;

	/**
	 * Prices are stored as whole hundredths; each string in props becomes one nested properties
	 * row.
	 */
	private void doc(long id, long type, int status, long salePrice, String... props) {
		InsertBuilder b = InsertBuilder.newBuilder(insert.requestBuilder(), "d_sku", "1");
		Nested n = Nested.newNested();
		for (String p : props) n.addRow(p);
		b.columnValueBuilder().addField("sku_id", id).addField("type_id", type).addField("sku_status", status)
				.addField("ext_sku_id", "e" + id).addField("sku_name", "pen").addField("supplier_id", 7L).addField("supplier_name", "Acme")
				.addField("sale_price", salePrice).addField("market_price", 2000L).addField("agreement_price", 1L).addField("member_price", 1L).addField("properties", n)
				.addField("picture_url", "p.png").addField("sold_number", 3L).addField("on_shelve_time", 0L);
		b.build();
	}

	private List<BusiCmprSKUDimPrcRspInfo> cmpr(long id, long type) {
		BusiCmprSKUDimPrcReqBO req = new BusiCmprSKUDimPrcReqBO();
		req.setSkuId(id);
		req.setCommodityTypeId(type);
		return cmpr.cmprSKUDimPrcsPrc(req).getBusiCmprSKUDimPrcRspInfos();
	}

	@Test
	public void listsOtherShelvedSkusOfTheTypeSharingEveryPropertyByPrice() {
		// SKU 301 is the reference: two key-value rows plus "无值", a row without the "*~~"
		// separator, which 303 lacks yet still matches.
		doc(301, 3001, 2, 500, "颜色*~~红", "尺码*~~L", "无值");
		doc(302, 3001, 2, 700, "颜色*~~红", "尺码*~~L", "产地*~~沪");
		doc(303, 3001, 2, 600, "尺码*~~L", "颜色*~~红");
		doc(304, 3001, 2, 100, "颜色*~~蓝", "尺码*~~L");
		doc(305, 3001, 3, 100, "颜色*~~红", "尺码*~~L");
		doc(306, 3002, 2, 100, "颜色*~~红", "尺码*~~L");
		// 303 has the same pairs in another order and 302 adds 产地; 304 differs in colour, 305 has
		// status 3, 306 is another type, and 301 itself is left out.
		List<BusiCmprSKUDimPrcRspInfo> rows = cmpr(301, 3001);
		assertEquals(2, rows.size());
		// Rows come cheapest first: 303 at 600 before 302 at 700.
		assertEquals(Long.valueOf(303), rows.get(0).getSkuId());
		assertEquals(Long.valueOf(302), rows.get(1).getSkuId());
		// 600 hundredths comes back as 6.00 and market price 2000 as 20.00.
		assertEquals(new BigDecimal("6.00"), rows.get(0).getSalePrice());
		assertEquals(new BigDecimal("20.00"), rows.get(0).getMarketPrice());
	}

	@Test
	public void noKeyValuePropertyGivesEmptyListAndMissingSkuCode0000() {
		// Neither row has a key before "*~~", so even the identical SKU 312 gives no match.
		doc(311, 3003, 2, 1, "无值", "*~~x");
		doc(312, 3003, 2, 1, "无值", "*~~x");
		assertTrue(cmpr(311, 3003).isEmpty());
		doc(313, 3003, 3, 1, "颜色*~~红");
		// SKU 313 is indexed only with status 3 and 319 is never indexed; both calls must throw,
		// with message code 0000.
		for (long id : new long[] {313, 319}) {
			try {
				cmpr(id, 3003);
				fail();
			} catch (BusinessException e) {
				assertEquals("0000", e.getMsgCode());
			}
		}
	}
}
