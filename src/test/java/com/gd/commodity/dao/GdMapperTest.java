/*
 * Checks the agreement scope, agreement attachment and measure mappers against the test database.
 * The factories fill just the fields the assertions use. Scope and attachment rows use agreements
 * 5 to 7 and suppliers 8 and 9, and each step relies on the rows the previous steps left. The
 * measure test also reads the totals a paged query writes into its Page.
 */
package com.gd.commodity.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.elreno.commodity.ContextTestBase;
import com.gd.commodity.busi.vo.agreement.DelSupplierAgreementVO;
import com.gd.commodity.po.*;
import com.quanovio.plugin.db.Page;

import java.util.*;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class GdMapperTest extends ContextTestBase {
	@Autowired private AgreementScopeMapper scope;
	@Autowired private SupplierAgreementAttachMapper att;
	@Autowired private CommodityMeasureMapper mea;

	private static AgreementScope sc(long agr, long supplier, long code, int type) {
		AgreementScope s = new AgreementScope();
		// The type argument fills both scopeType and supplierType.
		s.setAgreementId(agr); s.setSupplierId(supplier); s.setScopeCode(code); s.setScopeType((byte) type); s.setSupplierType((byte) type);
		return s;
	}

	private static DelSupplierAgreementVO del(long agr, long supplier) {
		DelSupplierAgreementVO d = new DelSupplierAgreementVO();
		d.setAgreementId(agr); d.setSupplierId(supplier);
		return d;
	}

	@Test
	public void agreementScope() {
		jdbc.update("INSERT INTO supplier_agreement (agreement_id, supplier_id, agreement_name) VALUES (5, 9, 'a5')");
		AgreementScope s = sc(5, 9, 100, 1), u = sc(5, 9, 300, 1);
		assertEquals(1, scope.insert(s));
		scope.insertSelective(sc(6, 9, 100, 2));
		// Rows: s (5, 9, 100, type 1), (6, 9, 100, 2), (5, 9, 200, 2) and (5, 8, 100, 1).
		scope.insertAgrScopeBatch(asList(sc(5, 9, 200, 2), sc(5, 8, 100, 1)));
		assertEquals(asList(5L), scope.selectAgreementIdsByCode(200L, 9L));
		HashMap<String, Object> k = new HashMap<>();
		k.put("ids", asList(5L));
		// The map holds only the id list, and the second row returned carries a5.
		assertEquals("a5", scope.selectByIds(k).get(1).getAgreementName());
		// k keeps the ids and adds agreement 5, supplier 9 and type 1, which matches s alone.
		k.put("agreementId", 5L); k.put("supplierId", 9L); k.put("scopeType", (byte) 1);
		assertEquals(1, scope.selectByIdAndType(k).size());
		assertEquals(Long.valueOf(200), scope.selectById(5L, 9L, (byte) 2).get(0).getScopeCode());
		assertEquals(1, scope.updateAgrScopeById(s.getId(), 7L, 9L));
		jdbc.update("INSERT INTO agreement_scope_change (change_id, agreement_id, supplier_id, scope_code) VALUES (3, 7, 9, 1)");
		// s moved to agreement 7, so with the copied change row, agreement 7 and supplier 9 hold
		// two rows. The pair (5, 7) adds none to the count.
		assertEquals(1, scope.insertScopeByScopeChg(3L, 7L, 9L));
		assertEquals(2, scope.selectAgreementScopeByAgrIdAndsupplierId(asList(del(7, 9), del(5, 7))));
		assertEquals(2, scope.deleteAgreementScopeByAgrIdAndsupplierId(asList(del(7, 9))));
		// u takes the key of the supplier-8 row. Its null supplier is skipped, so 8 stays.
		u.setId(scope.selectByAgreementId(5L, 8L).get(0).getId());
		u.setSupplierId(null);
		assertEquals(1, scope.updateByPrimaryKeySelective(u));
		assertEquals(Long.valueOf(8), scope.selectByPrimaryKey(u.getId()).getSupplierId());
		assertEquals(1, scope.updateByPrimaryKey(u));
		assertEquals(1, scope.deleteByPrimaryKey(u.getId()));
		// Only the code-200 row is left for agreement 5 and supplier 9.
		assertEquals(1, scope.deleteByAgrId(5L, 9L));
		scope.insertAgrScopeBatch(asList(sc(5, 9, 1, 1), sc(6, 9, 1, 1), sc(5, 8, 1, 1)));
		// Removes supplier 9's rows of agreements 5 and 6 and keeps supplier 8's.
		scope.deleteAgrScopeBatch(asList(5L, 6L), 9L);
		assertEquals(asList(5L), scope.selectAgreementIdsByScopeCode(1L, 8L));
		assertTrue(scope.selectAgreementIdsByScopeCode(1L, 9L).isEmpty());
	}

	private static SupplierAgreementAttach att(long agr, long supplier, int type) {
		SupplierAgreementAttach a = new SupplierAgreementAttach();
		a.setAgreementId(agr); a.setSupplierId(supplier); a.setAttachType((byte) type); a.setAttachName("f" + type);
		return a;
	}

	@Test
	public void agreementAttach() {
		SupplierAgreementAttach a = att(5, 9, 1);
		assertEquals(1, att.insert(a));
		att.insertSelective(att(5, 9, 2));
		// Rows: a (5, 9, type 1), (5, 9, 2), (5, 8, 1), (6, 9, 2) and (7, 9, 1).
		att.insertAgrAttachBatch(asList(att(5, 8, 1), att(6, 9, 2), att(7, 9, 1)));
		assertEquals(2, att.qryAgrAttach(5L, 9L).size());
		assertEquals(2, att.qryAgrAttachById(5L, 9L).size());
		// Of agreement 5's type-1 and type-2 rows, the contract query gives one and the
		// other-attachment query gives f2.
		assertEquals(1, att.qryAgrContractAttach(5L, 9L).size());
		assertEquals("f2", att.qryAgrOtherAttach(5L, 9L).get(0).getAttachName());
		assertEquals(2, att.selectAgreementAttachByAgrIdAndsupplierId(asList(del(5, 8), del(6, 9))));
		assertEquals(2, att.deleteAgreementAttachByAgrIdAndsupplierId(asList(del(5, 8), del(6, 9))));
		SupplierAgreementAttach u = att(5, 9, 3);
		u.setId(a.getId());
		// Turns a into type 3 named f3, which then heads the other-attachment list.
		assertEquals(1, att.updateByPrimaryKeySelective(u));
		assertEquals("f3", att.qryAgrOtherAttach(5L, 9L).get(0).getAttachName());
		u.setAttachName(null);
		assertEquals(1, att.updateByPrimaryKey(u));
		assertNull(att.selectByPrimaryKey(a.getId()).getAttachName());
		assertEquals(1, att.deleteByPrimaryKey(a.getId()));
		// Only the type-2 row remains for agreement 5 and supplier 9.
		assertEquals(1, att.deleteByAgrId(5L, 9L));
		att.deleteAgrAttachBatch(asList(5L, 7L), 9L);
		assertTrue(att.qryAgrAttach(7L, 9L).isEmpty());
	}

	@Test
	public void measuresAndTheirPages() {
		CommodityMeasure c = new CommodityMeasure();
		for (String n : new String[] {"kg", "g", "box", "bag", "m"}) {
			c.setMeasureName(n);
			mea.insert(c);
			// Clears the key so that the reused object inserts a fresh row on each pass.
			c.setMeasureId(null);
		}
		c.setMeasureName("pcs");
		assertEquals(1, mea.insertSelective(c));
		Long id = mea.selectByName("pcs").getMeasureId();
		// The names containing g are kg, g and bag.
		assertEquals(3, mea.selectByMeasureName("g").size());
		assertEquals("pcs", mea.selectByMeasureIds(asList(id, -1L)).get(0).getMeasureName());
		assertEquals(6, mea.selectMeasure().size());
		Page<CommodityMeasure> p = new Page<>(2, 4);
		// Page 2 of size 4 over six rows holds bag and pcs, so there are 2 pages.
		assertEquals("pcs", mea.qryCommodityMeasureByPage(p, null).get(1).getMeasureName());
		assertEquals(asList(6, 2), asList(p.getTotalCount(), p.getTotalPages()));
		// The three g matches fit on page 1, so page 2 is empty.
		assertEquals(asList(0, 3), asList(mea.qryCommodityMeasureByPage(p, "g").size(), p.getTotalCount()));
		c.setMeasureId(id);
		c.setMeasureName("pc");
		assertEquals(1, mea.updateByPrimaryKeySelective(c));
		assertEquals(1, mea.updateByPrimaryKey(c));
		assertEquals("pc", mea.selectByPrimaryKey(id).getMeasureName());
		assertEquals(1, mea.deleteByPrimaryKey(id));
	}
}
