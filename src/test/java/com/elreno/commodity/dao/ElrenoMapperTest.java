/*
 * Checks four data-access mappers against the test database: catalogs, materials, price-factor
 * history and agreement scopes. Each test writes rows through a mapper, or through the inherited
 * jdbc template for tables it only reads. It then asserts counts and read-back values. Within a
 * test the calls build on each other's rows, so reordering them changes the expected numbers.
 */
package com.elreno.commodity.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.vo.DelSupplierAgreementVO;
import com.elreno.commodity.po.*;

import java.math.BigDecimal;
import java.util.*;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ElrenoMapperTest extends ContextTestBase {
	@Autowired private MdmCatalogMapper cat;
	@Autowired private EMdmMaterialMapper mat;
	@Autowired private PriceFactorConfigurationHistoryMapper pf;
	@Autowired private AgreementScopeMapper m;

	/**
	 * Sets the business catalogId. The generated surrogate key is separate, and the tests read it
	 * through getId after an insert.
	 */
	private static MdmCatalogPO cat(long id, String name, int level, Long parent, Long type) {
		MdmCatalogPO p = new MdmCatalogPO();
		p.setCatalogId(id); p.setCatalogName(name); p.setCatalogLevel(level); p.setParentCatalogId(parent); p.setCommodityTypeId(type);
		return p;
	}

	@Test
	public void mdmCatalog() throws Exception {
		MdmCatalogPO a = cat(1, "A", 1, null, null);
		assertEquals(1, cat.insert(a));
		// Adds two level-2 children of catalog 1, with commodity types 7 and 8.
		cat.insertBatch(asList(cat(102, "B", 2, 1L, 7L), cat(103, "C", 2, 1L, 8L)));
		assertEquals("A", cat.getModelById(a.getId()).getCatalogName());
		// getCheckById answers a row count, not a record: 1 for an existing id.
		assertEquals(1, cat.getCheckById(a.getId()));
		MdmCatalogPO q = new MdmCatalogPO();
		q.setParentCatalogId(1L);
		// Only parentCatalogId is set on q, so both the count and getList match children 102 and
		// 103.
		assertEquals(2, cat.getCheckBy(q));
		assertEquals(2, cat.getList(q).size());
		assertEquals(2, cat.getCheckByParentCatalogId(1L).size());
		// Adding the name narrows the same filter to catalog 103. q keeps both fields for deleteBy
		// further down.
		q.setCatalogName("C");
		assertEquals(Long.valueOf(103), cat.getModelBy(q).getCatalogId());
		// Of the ids 1, 103, null and 99, only the two stored catalogs yield names, in the order A
		// then C.
		assertEquals(asList("A", "C"), cat.queryCatelogName(1L, 103L, null, 99L));
		assertEquals(Long.valueOf(102), cat.queryMdmCatalogListByCommodityTypeId(asList(7L)).get(0).getCatalogId());
		// Map rows are keyed by the camelCase property names.
		Map<?, ?> mp = cat.queryMdmCatalogMapByCommodityTypeId(asList(8L)).get(0);
		assertEquals(asList("C", 8L), asList(mp.get("catalogName"), mp.get("commodityTypeId")));
		assertEquals(Long.valueOf(102), cat.queryCatalogNameByName("B").get(0).getCatalogId());
		a.setCatalogName("A2");
		assertEquals(1, cat.updateById(a));
		// Matches on the business id 102 rather than the surrogate key.
		cat.updateByCatalogId(cat(102, "B2", 2, 1L, 7L));
		assertEquals("B2", cat.getCheckByCatalogId(102L).getCatalogName());
		assertEquals("A2", cat.selectByCatalogIdAndLevel(1L, 1).getCatalogName());
		// q still filters on parent 1 and name C, so exactly catalog 103 goes.
		assertEquals(1, cat.deleteBy(q));
		// deleteByIds takes surrogate keys as an int array, hence the narrowing of the Long id.
		assertEquals(1, cat.deleteByIds(new int[] {a.getId().intValue()}));
		assertEquals(1, cat.deleteById(cat.getCheckByCatalogId(102L).getId()));
	}

	@Test
	public void catalogLevelMustMatchAndIdsMayBeText() throws Exception {
		cat.insertBatch(asList(cat(1, "A", 1, null, null), cat(102, "B", 2, 1L, null)));
		// Catalog 1 has level 1, so asking for level 2 finds nothing.
		assertNull(cat.selectByCatalogIdAndLevel(1L, 2));
		// The ids arrive as text: "01" and "0102" are expected to find catalogs 1 and 102 despite
		// their leading zeros, and "09" finds none.
		assertEquals(2, cat.selectByCatalogIds(asList("01", "0102", "09")).size());
	}

	private static EMdmMaterial mat(String code, String name, Long catalogId) {
		EMdmMaterial m = new EMdmMaterial();
		m.setMaterialCode(code); m.setMaterialName(name); m.setCatalogId(catalogId);
		return m;
	}

	@Test
	public void material() {
		EMdmMaterial m = mat("M1", "steel", 5L);
		assertEquals(1, mat.insert(m));
		// The digits-only code "200" lets the lookups that take a Long code find this row. Its
		// null name is skipped and reads back null.
		mat.insertSelective(mat("200", null, 6L));
		assertEquals("steel", mat.selectByPrimaryKey(m.getMaterialId()).getMaterialName());
		assertEquals(Long.valueOf(6), mat.selectByMaterialCode(200L).getCatalogId());
		assertEquals(Long.valueOf(6), mat.qryCatalogIdByMaterialCode(200L).getCatalogId());
		assertNull(mat.selectByCode("200").getMaterialName());
		assertEquals(2, mat.selectByCodeList(asList("M1", "200", "x")).size());
		// With the name nulled, the selective update leaves steel in place. updateByPrimaryKey
		// writes every field.
		m.setMaterialName(null);
		assertEquals(1, mat.updateByPrimaryKeySelective(m));
		assertEquals("steel", mat.selectByCode("M1").getMaterialName());
		assertEquals(1, mat.updateByPrimaryKey(m));
		// The two property rows differ only in the third column. The third argument 1 picks one
		// row, keyed propValue.
		jdbc.update("INSERT INTO e_mdm_material_prop VALUES ('200', 6, 1, 'color', 'red'), ('200', 6, 2, 'size', 'L')");
		List<Map<String, Object>> p = mat.qryPropNameAndValue(200L, 6L, 1L);
		assertEquals("red", p.get(0).get("propValue"));
		assertEquals(1, p.size());
		assertEquals(1, mat.deleteByPrimaryKey(m.getMaterialId()));
	}

	@Test
	public void priceFactorHistorySkipsNullFields() {
		PriceFactorConfigurationHistoryPO a = new PriceFactorConfigurationHistoryPO(), b = new PriceFactorConfigurationHistoryPO();
		a.setConfigurationId(3L); a.setPriceFactor(new BigDecimal("1.10"));
		b.setConfigurationId(3L); b.setSupplierId(2L); b.setCreateTime(new Date(0)); b.setId(500L);
		// The selective batch omits each record's null columns. a sets only configuration and
		// factor, while b sets an epoch-zero time and the explicit id 500.
		assertEquals(2, pf.insertBatchSelective(asList(a, b)));
		List<PriceFactorConfigurationHistoryPO> l = pf.qryPriceFactorConfigurations(3L);
		assertEquals(new BigDecimal("1.10"), l.get(0).getPriceFactor());
		// a never set a create time, yet one reads back. b's given time 0 and id 500 survive as
		// written.
		assertNotNull(l.get(0).getCreateTime());
		assertEquals(0, l.get(1).getCreateTime().getTime());
		assertEquals(Long.valueOf(500), l.get(1).getId());
	}

	/**
	 * The type argument fills both scopeType and skuLocation.
	 */
	private static AgreementScope sc(long agr, long supplier, long code, int type) {
		AgreementScope s = new AgreementScope();
		s.setAgreementId(agr); s.setSupplierId(supplier); s.setScopeCode(code); s.setScopeType((byte) type); s.setSkuLocation((byte) type);
		return s;
	}

	@Test
	public void agreementScope() {
		jdbc.update("INSERT INTO supplier_agreement (agreement_id, supplier_id, agreement_name) VALUES (5, 9, 'a5'), (6, 9, 'a6')");
		AgreementScope s = sc(5, 9, 100, 1);
		assertEquals(1, m.insert(s));
		m.insertSelective(sc(6, 9, 100, 2));
		// Rows now: s (agreement 5, supplier 9, code 100, type 1), (6, 9, 100, 2), (5, 9, 200, 2)
		// and (5, 8, 100, 1).
		m.insertAgrScopeBatch(asList(sc(5, 9, 200, 2), sc(5, 8, 100, 1)));
		assertEquals(2, m.selectByAgreementId(5L, 9L).size());
		assertEquals(3, m.selectByAgreementIds(asList(5L, 6L), 9L).size());
		// Code 100 for supplier 9 occurs in agreements 5 and 6. For supplier 8 it occurs only in
		// 5.
		assertEquals(asList(5L, 6L), m.selectAgreementIdsByScopeCode(100L, 9L));
		assertEquals(asList(5L), m.selectAgreementIdsByCode(100L, 8L));
		HashMap<String, Object> k = new HashMap<>();
		k.put("ids", asList(5L, 6L)); k.put("supplierId", 9L); k.put("scopeCode", 100L);
		assertEquals("a6", m.selectByIds(k).get(1).getAgreementName());
		// Cleared so that the ids and the code no longer narrow the query. Type 2 of agreement 5
		// and supplier 9 is the code-200 row.
		k.clear(); k.put("agreementId", 5L); k.put("supplierId", 9L); k.put("scopeType", (byte) 2);
		assertEquals(Long.valueOf(200), m.selectByIdAndType(k).get(0).getScopeCode());
		assertEquals(1, m.selectById(5L, 9L, (byte) 1).size());
		// Moves s to agreement 6 only when the supplier matches. With 9 it does; with 8 the call
		// changes nothing.
		assertEquals(1, m.updateAgrScopeById(s.getId(), 6L, 9L));
		assertEquals(0, m.updateAgrScopeById(s.getId(), 7L, 8L));
		jdbc.update("INSERT INTO agreement_scope_change (change_id, agreement_id, supplier_id, scope_code) VALUES (3, 7, 9, 1), (3, 7, 9, 2), (4, 7, 9, 3)");
		// Copies only change 3's two rows into scope for agreement 7 and supplier 9. The count and
		// delete that follow both see those two.
		assertEquals(2, m.insertScopeByScopeChg(3L, 7L, 9L));
		DelSupplierAgreementVO d = new DelSupplierAgreementVO();
		d.setAgreementId(7L); d.setSupplierId(9L);
		assertEquals(2, m.selectAgreementScopeByAgrIdAndsupplierId(asList(d)));
		assertEquals(2, m.deleteAgreementScopeByAgrIdAndsupplierId(asList(d)));
		AgreementScope u = new AgreementScope();
		// u carries only key and name, so the selective update keeps code 100.
		u.setId(s.getId()); u.setScopeName("n");
		assertEquals(1, m.updateByPrimaryKeySelective(u));
		assertEquals(Long.valueOf(100), m.selectByPrimaryKey(s.getId()).getScopeCode());
		assertEquals(1, m.updateByPrimaryKey(u));
		assertEquals(1, m.deleteByPrimaryKey(s.getId()));
	}

	@Test
	public void scopeBatchDeleteIsLimitedToItsSupplier() {
		AgreementScope a = sc(5, 9, 1, 1), b = sc(5, 8, 1, 1), c = sc(6, 9, 1, 1);
		m.insert(a); m.insert(b); m.insert(c);
		// Deletes the listed ids only for supplier 9. b belongs to supplier 8 and survives, and c
		// was not listed.
		m.deleteAgrScopeBatch(asList(a.getId(), b.getId()), 9L);
		assertNull(m.selectByPrimaryKey(a.getId()));
		assertNotNull(m.selectByPrimaryKey(b.getId()));
		assertNotNull(m.selectByPrimaryKey(c.getId()));
	}
}
