/*
 * Publishes SKU ids on the insert topic and checks the documents the consumer writes to the
 * commodity_sku index: sold number, spec properties, catalogue ids, discount rate, type name and
 * location ranking. Each test reads documents straight after sending, so delivery completes inside
 * broker.send. The last test shows that an indexed SKU can be used by the comparison service.
 */
package com.elreno.commodity.consumer;

import static org.junit.Assert.*;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONArray;
import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;
import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.CmprSKUDimPrcService;
import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcReqBO;
import com.elreno.commodity.constant.CommodityTopicConstant;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.es.DocumentStore;
import com.quanovio.plugin.es.builder.search.query.MatchQueryCondition;
import com.quanovio.plugin.mq.MqBroker;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class BusiInsertOsSkuConsumerTest extends ContextTestBase {
	@Autowired MqBroker broker;
	@Autowired DocumentStore store;
	@Autowired CmprSKUDimPrcService cmpr;

	@Before
	public void catalogs() {
		jdbc.update("INSERT INTO commodity_type VALUES (30,'Pens',3)");
		// Type 30 points at guide catalogue 3, whose code '2' names the level-2 catalogue 2.
		jdbc.update("INSERT INTO commodity_guide_catalog VALUES (3,'L3','2',3),(2,'L2','1',2)");
	}

	private void sku(long id, int location) {
		jdbc.update("INSERT INTO sku (sku_id,sku_name,supplier_id,commodity_id,commodity_type_id,sku_location,sku_status)"
				+ " VALUES (?,'pen',7,40,30,?,2)", id, location);
		// Each SKU's prices give sale 900 against market 1000, as the asserted sale price and
		// discount 0.9 show.
		jdbc.update("INSERT INTO sku_price VALUES (?,7,800,1000,900,850,NULL)", id);
	}

	private void send(Long... ids) {
		broker.send("INSERT_OS_SKU_ONS_TOPIC", CommodityTopicConstant.INSERT_OS_SKU_ONS_TAG, Arrays.asList(ids));
	}

	/**
	 * Finds a document by id, with the id wrapped in quotes, or returns null if none matches.
	 */
	private JSONObject doc(long id) {
		MatchQueryCondition q = new MatchQueryCondition();
		q.setColumnName("id");
		q.setValue("'" + id + "'");
		JSONArray a = store.search("commodity_sku", Arrays.asList(q), new ArrayList<>(), new HashMap<>(), new ArrayList<>(), 1);
		return a.length() == 0 ? null : a.getJSONObject(0);
	}

	@Test
	public void indexesSkuWithSoldNumberCatalogsAndSpecRows() {
		sku(1301, 1);
		jdbc.update("INSERT INTO sku_sale_num VALUES (1301,7,12)");
		// Row 9 belongs to commodity 41, not the SKU's 40, and must not be indexed.
		jdbc.update("INSERT INTO sku_spec VALUES (8,1301,40,7,'规格名称-尺码','L'),(7,1301,40,7,'规格名称-颜色','红'),"
				+ "(9,1301,41,7,'规格名称-重量','1kg')");
		send(1301L);
		JSONObject d = doc(1301);
		assertEquals(12, d.getLong("sold_number"));
		// Rows come by spec id, 7 before 8 though inserted after it, as id-name-value with the
		// "规格名称-" prefix dropped and a tab between rows.
		assertEquals("7-颜色-红\t8-尺码-L", d.getString("properties"));
		// The description joins the same parts with no separator.
		assertEquals("7-颜色-红8-尺码-L", d.getString("description"));
		assertEquals("2", d.getString("l2_category_id"));
		assertEquals("3", d.getString("l3_category_id"));
		// 900 / 1000 = 0.9.
		assertEquals(0.9, d.getDouble("discount_rate"), 0);
		assertEquals("Pens", d.getString("type_name"));
		assertEquals(900, d.getLong("sale_price"));
	}

	@Test
	public void sortsLocations() {
		sku(1311, 1); sku(1312, 5); sku(1313, 2); sku(1314, 3);
		jdbc.update("UPDATE sku_price SET market_price=0 WHERE sku_id=1314");
		send(1311L, 1312L, 1313L, 1314L);
		// Market price 0 leaves discount_rate out rather than dividing by zero.
		assertFalse(doc(1314).has("discount_rate"));
		// Locations 1, 5 and 2 are expected to map to sorts 1, 2 and 3, and location 3 to none.
		assertEquals(1, doc(1311).getInt("location_sort"));
		assertEquals(2, doc(1312).getInt("location_sort"));
		assertEquals(3, doc(1313).getInt("location_sort"));
		assertFalse(doc(1314).has("location_sort"));
	}

	@Test
	public void missingSkuFailsBatchAndEarlierSkusStay() {
		sku(1321, 1); sku(1323, 1);
		try {
			// SKU 1322 has no row.
			send(1321L, 1322L, 1323L);
			fail();
		} catch (BusinessException e) {
			assertEquals("RSP_CODE_DAO_ERROR", e.getMsgCode());
		}
		// SKUs are indexed in order and earlier ones are not undone: 1321 stays, while 1323, after
		// the failure, is never written.
		assertNotNull(doc(1321));
		assertNull(doc(1323));
	}

	@Test
	public void indexedSkuIsFoundByCompare() {
		sku(1331, 1);
		send(1331L);
		BusiCmprSKUDimPrcReqBO req = new BusiCmprSKUDimPrcReqBO();
		req.setSkuId(1331L);
		req.setCommodityTypeId(30L);
		// A SKU with no spec rows is found without error and simply has no matches.
		assertTrue(cmpr.cmprSKUDimPrcsPrc(req).getBusiCmprSKUDimPrcRspInfos().isEmpty());
	}
}
