/*
 * Checks the mappers for SKU off-shelf logs, SKU info changes, SKU info change logs and conversion
 * changes against the test database. Most records belong to supplier 9 and agreement 5, so
 * supplier 8 and the other agreements serve as the non-matching cases. Each test chains inserts,
 * filtered reads, updates and deletes. Later assertions depend on the values the earlier calls
 * leave behind.
 */
package com.elreno.commodity.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.bo.supply.BusiQryInfoChangeSkuLogReqBO;
import com.elreno.commodity.busi.vo.supply.BusiQryInfoChangeSkuLogRspVO;
import com.elreno.commodity.po.*;
import com.quanovio.plugin.db.Page;

import java.util.*;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SkuChangeMapperTest extends ContextTestBase {
	@Autowired private SkuOffShelveLogMapper off;
	@Autowired private SkuInfoChangeMapper chg;
	@Autowired private SkuInfoChangeLogMapper clg;
	@Autowired private ExtSkuConversionChangeMapper ext;

	/**
	 * Every log gets supplier 9; sku, agreement, process instance and approve type vary.
	 */
	private static SkuOffShelveLog log(long sku, long agr, String proc, int type) {
		SkuOffShelveLog l = new SkuOffShelveLog();
		l.setSkuId(sku); l.setSupplierId(9L); l.setAgreementId(agr); l.setProcInstlId(proc); l.setApproveType((byte) type);
		return l;
	}

	@Test
	public void offShelveLog() {
		SkuOffShelveLog a = log(1, 5, "p1", 1), q = new SkuOffShelveLog();
		a.setCreateLoginId(3L);
		assertEquals(1, off.insert(a));
		off.insertSelective(log(2, 5, "p2", 0));
		// The four rows are: sku 1 (agreement 5, p1, type 1, creator 3), sku 2 (5, p2, type 0),
		// sku 3 (5, p3, type 1) and sku 4 (6, p4, type 1).
		assertEquals(Integer.valueOf(2), off.batchSkuOffShelveLog(asList(log(3, 5, "p3", 1), log(4, 6, "p4", 1))));
		q.setCreateLoginId(3L);
		List<SkuOffShelveLog> byCreator = off.selectBySkuOffShelveLog(q);
		assertEquals(1, byCreator.size());
		assertEquals(Long.valueOf(1), byCreator.get(0).getSkuId());
		// With the creator cleared, the filter is agreement 5 and approve type 1, which matches
		// skus 1 and 3.
		q.setCreateLoginId(null);
		q.setAgreementId(5L); q.setApproveType((byte) 1);
		assertEquals(2, off.selectBySkuOffShelveLog(q).size());
		assertEquals(3, off.selectByAgrId(5L).size());
		assertEquals(Long.valueOf(3), off.selectByProcInstId("p3", 9L, 5L).getSkuId());
		// Returns the sku ids in order for supplier 9. Supplier 8 has none.
		assertEquals(asList(1L, 2L, 3L, 4L), off.selectByAgrIds(asList(5L, 6L), 9L));
		assertTrue(off.selectByAgrIds(asList(5L), 8L).isEmpty());
		Map<String, Long> n = off.qrySkuNumsByAgrId(5L, 9L);
		// Agreement 5's three rows are one with type 0 and two with type 1. They come back as
		// onShelveNum 1, offShelveNum 2 and totalNum 3.
		assertEquals(asList(1L, 2L, 3L), asList(n.get("onShelveNum"), n.get("offShelveNum"), n.get("totalNum")));
		// p4 belongs to agreement 6, so only p1 and p2 match.
		assertEquals(2, off.selectByProcInstIds(asList("p1", "p2", "p4"), 9L, 5L).size());
		// Sets approve result 1 on p1's row. The selective update below keeps it, as the read
		// afterwards shows.
		assertEquals(1, off.updateSkusApproveStsByProcInstId(1, 7L, "u", "p1", 9L));
		assertEquals(1, off.selectOffSheBySkuIds(asList(1L, 2L, 3L), 9L, 5L).size());
		assertEquals(2, off.selectBySkuIds(asList(1L, 2L, 3L), 9L, 5L).size());
		// q still carries agreement 5 and type 1, now with a's id and a reason.
		q.setId(a.getId()); q.setSoldOutReason("r");
		assertEquals(1, off.updateByPrimaryKeySelective(q));
		assertEquals(Integer.valueOf(1), off.selectByPrimaryKey(a.getId()).getApproveResult());
		assertEquals(1, off.updateByPrimaryKey(a));
		assertEquals(1, off.deleteByPrimaryKey(a.getId()));
	}

	@Test
	public void skuInfoChange() {
		// Consecutive sequence values serve as the two primary keys.
		long id = chg.generateSkuInfoChangeSeq();
		assertEquals(id + 1, (long) chg.generateSkuInfoChangeSeq());
		SkuInfoChange c = new SkuInfoChange(), s = new SkuInfoChange();
		c.setId(id); c.setChangeId(4L); c.setSkuId(1L); c.setSupplierId(9L); c.setAgreementId(5L); c.setSkuDetail("d");
		assertEquals(1, chg.insert(c));
		// The second row reuses c, so it keeps change 4, agreement 5 and detail d.
		c.setId(id + 1); c.setSkuId(2L); c.setSkuName("n2");
		chg.insertSelective(c);
		// Answers 1 even though two rows exist, and null for supplier 8, so it flags presence
		// rather than counting.
		assertEquals(Integer.valueOf(1), chg.selectByAgreementId(5L, 9L));
		assertNull(chg.selectByAgreementId(5L, 8L));
		// The argument order is change, supplier, sku here, but change, sku, supplier for
		// qrySkuInfo.
		assertEquals("n2", chg.selectByChangeIdAndSkuId(4L, 9L, 2L).getSkuName());
		assertEquals("n2", chg.qrySkuInfo(4L, 2L, 9L).getSkuName());
		assertEquals(2, chg.selectInfosByAgreementId(5L, 9L).size());
		c.setSkuDetail("e"); c.setSkuName(null);
		// updateByPrimaryKey leaves detail at d. Only the WithBLOBs variant writes e, which the
		// later selective update keeps.
		assertEquals(1, chg.updateByPrimaryKey(c));
		assertEquals("d", chg.selectByPrimaryKey(id + 1).getSkuDetail());
		assertEquals(1, chg.updateByPrimaryKeyWithBLOBs(c));
		s.setId(id + 1); s.setSkuName("n3");
		assertEquals(1, chg.updateByPrimaryKeySelective(s));
		assertEquals("e", chg.selectByPrimaryKey(id + 1).getSkuDetail());
		assertEquals(1, chg.deleteByPrimaryKey(id));
	}

	/**
	 * The key is the pair of sku id and change log id.
	 */
	private static SkuInfoChangeLog clog(long sku, long logId, String proc) {
		SkuInfoChangeLog l = new SkuInfoChangeLog();
		l.setSkuId(sku); l.setChangeLogId(logId); l.setProcInstId(proc); l.setSupplierId(9L); l.setAgreementId(5L); l.setSkuLocation((byte) 1);
		return l;
	}

	@Test
	public void skuInfoChangeLogByItsPairKey() {
		// The rows are (sku 1, log 10, q1), (2, 10, q1) and (1, 11, q2).
		clg.insert(clog(1, 10, "q1"));
		clg.insertSelective(clog(2, 10, "q1"));
		clg.insert(clog(1, 11, "q2"));
		assertEquals("q2", clg.selectByPrimaryKey(1L, 11L).getProcInstId());
		assertNull(clg.selectByPrimaryKey(2L, 11L));
		SkuInfoChangeLog k = clog(2, 10, null);
		assertEquals(1, clg.selectBySkuInfoChangeLog(k).size());
		assertEquals(Long.valueOf(1), clg.selectByProcInstId("q2", 5L, 9L, (byte) 1).getSkuId());
		// Takes supplier before agreement. Location 2 matches none of the rows, which all have
		// location 1.
		assertNull(clg.queryByProcInstId("q2", 9L, 5L, (byte) 2));
		assertEquals(3, clg.selectByProcInstIds(asList("q1", "q2"), 5L, 9L).size());
		assertEquals(asList(10L, 11L), clg.checkSkuIsHasApproveLog(1L, 9L));
		assertTrue(clg.checkSkuIsHasApproveLog(1L, 8L).isEmpty());
		assertEquals(2, clg.checkAgrIdHasApproveLog(5L, 9L).size());
		// Both q1 rows get approve result 1 and updater 7, so filtering by updater then finds two.
		assertEquals(2, clg.updateSkusApproveStsByProcInstId(1, 7L, "u", "q1", 9L));
		SkuInfoChangeLog u = new SkuInfoChangeLog();
		u.setUpdateLoginId(7L);
		assertEquals(2, clg.selectBySkuInfoChangeLog(u).size());
		// k's null process instance is skipped, so q1 stays. The full update then nulls the
		// approve result, while sku 1's row keeps 1.
		assertEquals(1, clg.updateByPrimaryKeySelective(k));
		assertEquals("q1", clg.selectByPrimaryKey(2L, 10L).getProcInstId());
		assertEquals(1, clg.updateByPrimaryKey(k));
		assertNull(clg.selectByPrimaryKey(2L, 10L).getApproveResult());
		assertEquals(Integer.valueOf(1), clg.selectByPrimaryKey(1L, 10L).getApproveResult());
		// One change log id deletes both rows of log 10.
		assertEquals(2, clg.deleteByPrimaryKey(10L));
	}

	@Test
	public void skuInfoChangeLogPages() {
		jdbc.update("INSERT INTO sku (sku_id, sku_name, commodity_type_id) VALUES (1, 'pen', 3), (2, 'ink', 4)");
		jdbc.update("INSERT INTO supplier_agreement (agreement_id, agreement_name, agreement_status) VALUES (5, 'agr', 2)");
		for (long[] r : new long[][] {{1, 10}, {2, 10}, {1, 11}, {2, 11}, {1, 12}}) {
			clg.insert(clog(r[0], r[1], "x"));
		}
		BusiQryInfoChangeSkuLogReqBO r = new BusiQryInfoChangeSkuLogReqBO();
		// Page 2 of size 2. The query fills the totals into p: 5 rows give 3 pages, and this page
		// holds 2.
		Page<BusiQryInfoChangeSkuLogReqBO> p = new Page<>(2, 2);
		List<BusiQryInfoChangeSkuLogRspVO> l = clg.qryEditSkuLogByConditions(p, r, asList(3L, 4L), (byte) 2);
		assertEquals(asList(5, 3, 2), asList(p.getTotalCount(), p.getTotalPages(), l.size()));
		assertEquals("agr", l.get(0).getAgreementName());
		r.setSkuName("pe"); r.setSupplierId(9L);
		// pe matches pen, so sku 1's three rows fit a page of 9 restricted to type 3. Agreement 5
		// has status 2, and the last argument 1 finds nothing.
		assertEquals(3, clg.qryEditSkuLogByConditions(p = new Page<>(1, 9), r, asList(3L), null).size());
		assertEquals(0, clg.qryEditSkuLogByConditions(p, r, null, (byte) 1).size());
	}

	private static ExtSkuContversionChange ext(long change, long sku, Integer show) {
		ExtSkuContversionChange e = new ExtSkuContversionChange();
		e.setChangeId(change); e.setSkuId(sku); e.setSupplierId(9L); e.setIsShowSpec(show);
		return e;
	}

	@Test
	public void extSkuConversionChange() {
		ExtSkuContversionChange e = ext(4, 1, 1), s = ext(4, 5, null);
		assertEquals(1, ext.insert(e));
		ext.insertSelective(ext(4, 2, null));
		assertEquals(2, ext.insertBatch(asList(ext(6, 1, 0), ext(6, 3, 1))));
		// Sku 1 has changes 4 and 6, and the query returns 6.
		assertEquals(Long.valueOf(6), ext.qrySkuConversion(1L, 9L).getChangeId());
		assertNotNull(ext.selectByChangeIdAndSkuId(4L, 9L, 2L));
		// s has a null isShowSpec, so the selective update keeps 1. The full update then writes
		// s's sku 5 and null, found again by sku 5 and change 4.
		s.setId(e.getId());
		assertEquals(1, ext.updateByPrimaryKeySelective(s));
		assertEquals(Integer.valueOf(1), ext.selectByPrimaryKey(e.getId()).getIsShowSpec());
		assertEquals(1, ext.updateByPrimaryKey(s));
		assertNull(ext.selectBySkuId(5L, 4L).getIsShowSpec());
		assertEquals(1, ext.deleteByPrimaryKey(e.getId()));
	}
}
