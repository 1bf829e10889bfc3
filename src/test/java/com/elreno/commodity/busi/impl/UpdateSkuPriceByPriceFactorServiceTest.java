/*
 * Seeds supplier 7's SKUs with prices and per-type price factors, runs the repricing service for
 * that supplier, and reads the prices back. The expected values fix the rule: sale price is
 * agreement price times one plus the factor as a percent, truncated, member price takes the same
 * value, and a due time and a market-price cap decide whether and how far it applies.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.UpdateSkuPriceByPriceFactorService;
import com.elreno.commodity.busi.bo.SkuInfoRep;
import com.quanovio.plugin.base.exception.BusinessException;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The supplier's SKUs are repriced by their category's due price factor. */
public class UpdateSkuPriceByPriceFactorServiceTest extends ContextTestBase {

	@Autowired
	private UpdateSkuPriceByPriceFactorService service;

	/**
	 * Sale and member prices start at 1, so an untouched SKU still reads 1 afterwards.
	 */
	private void sku(long skuId, long typeId, long agreementPrice, Long marketPrice) {
		jdbc.update("INSERT INTO sku (sku_id, supplier_id, commodity_type_id, sku_status) VALUES (?, 7, ?, 2)", skuId, typeId);
		jdbc.update("INSERT INTO sku_price (sku_id, supplier_id, agreement_price, market_price, sale_price, member_price) VALUES (?, 7, ?, ?, 1, 1)",
				skuId, agreementPrice, marketPrice);
	}

	/**
	 * factor and due are spliced in as SQL text, so a decimal literal or a date expression can be
	 * passed.
	 */
	private void factor(long typeId, String factor, int isAllow, String due) {
		jdbc.update("INSERT INTO ecommerce_catalog (supplier_id, commodity_type_id, price_factor, is_allow, price_factor_time) VALUES (7, ?, " + factor + ", ?, " + due + ")",
				typeId, isAllow);
	}

	private long price(long skuId, String column) {
		return jdbc.queryForObject("SELECT " + column + " FROM sku_price WHERE sku_id = ?", Long.class, skuId);
	}

	private void run() {
		SkuInfoRep rep = new SkuInfoRep();
		rep.setSupplierId(7L);
		assertEquals("0000", service.updateSkuPrice(rep).getRespCode());
	}

	@Test
	public void repricesByFactorAndTruncates() {
		sku(1, 30, 1000, null);
		sku(2, 30, 999, null);
		sku(3, 32, 1000, null);
		factor(30, "15.5", 0, "CURRENT_TIMESTAMP");
		factor(32, "0.7", 0, "CURRENT_TIMESTAMP");
		run();
		// Factor 0.7 on 1000: 1000 × 1.007 = 1007.
		assertEquals(1007, price(3, "sale_price"));
		// Factor 15.5 on 1000: 1000 × 1.155 = 1155, and member price gets the same value.
		assertEquals(1155, price(1, "sale_price"));
		assertEquals(1155, price(1, "member_price"));
		// 999 × 1.155 = 1153.845, cut to 1153 rather than rounded.
		assertEquals(1153, price(2, "sale_price"));
	}

	@Test
	public void marketPriceCapsOnlyWhenNotAllowedAbove() {
		sku(1, 30, 1000, 1100L);
		sku(2, 31, 1000, 1100L);
		sku(3, 30, 1000, 2000L);
		factor(30, "15.5", 0, "CURRENT_TIMESTAMP");
		factor(31, "15.5", 1, "CURRENT_TIMESTAMP");
		run();
		// Type 30 has is_allow 0, so 1155 is capped at market price 1100 for both prices.
		assertEquals(1100, price(1, "sale_price"));
		assertEquals(1100, price(1, "member_price"));
		// Type 31 has is_allow 1, so 1155 stands above market price 1100.
		assertEquals(1155, price(2, "sale_price"));
		// Market price 2000 is above 1155, so no cap applies.
		assertEquals(1155, price(3, "sale_price"));
	}

	@Test
	public void onlyDueCategoriesOfTheSupplierChange() {
		sku(1, 30, 1000, null);
		sku(2, 31, 1000, null);
		// This factor falls due tomorrow, so type 30 is not repriced yet.
		factor(30, "10", 0, "DATEADD('DAY', 1, CURRENT_TIMESTAMP)");
		// The due factor for type 31 belongs to supplier 8, so supplier 7's SKU 2 is untouched.
		jdbc.update("INSERT INTO ecommerce_catalog (supplier_id, commodity_type_id, price_factor, is_allow, price_factor_time) VALUES (8, 31, 10, 0, CURRENT_TIMESTAMP)");
		run();
		assertEquals(1, price(1, "sale_price"));
		assertEquals(1, price(2, "sale_price"));
	}

	@Test
	public void supplierIsRequired() {
		try {
			service.updateSkuPrice(new SkuInfoRep());
			fail();
		} catch (BusinessException e) {
			// A request without a supplier throws with this text.
			assertEquals("定时任务 调整价格入参为空", e.getMessage());
		}
	}
}
