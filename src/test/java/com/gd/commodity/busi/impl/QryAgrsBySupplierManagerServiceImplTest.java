/*
 * Runs the supplier-manager agreement query against seeded agreements and agreement skus. User
 * 4711 is granted org ids through the permission property that the permission cache reads. The
 * helper sets the grant and calls the service for page 1. It returns the page's agreement ids,
 * with the two totals passed back through an array, and removes the grant in a finally block.
 */
package com.gd.commodity.busi.impl;

import static org.junit.Assert.assertEquals;

import com.elreno.commodity.ContextTestBase;
import com.gd.commodity.busi.QryAgrsBySupplierManagerService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class QryAgrsBySupplierManagerServiceImplTest extends ContextTestBase {
	@Autowired QryAgrsBySupplierManagerService service;
	@Autowired @Qualifier("commodityProps") Properties props;

	@Before
	public void rows() {
		// Supplier 7 owns 50, 51, 52, 54 and 55. Agreement 52 has source 2, and 53 belongs to
		// supplier 8.
		jdbc.update("INSERT INTO supplier_agreement (agreement_id,supplier_id,agreement_src,vendor_department_id) VALUES"
				+ " (50,7,1,900),(51,7,1,901),(52,7,2,900),(53,8,1,900),(54,7,1,900),(55,7,1,902)");
		jdbc.update("INSERT INTO supplier_agreement_sku VALUES (1,54,7,'M1','red pen'),(2,53,8,'M2','pen'),(3,50,7,'M3','ink')");
	}

	/** Agreement ids of the page, for a user granted those org ids, of supplier 7's company. */
	private List<Long> qry(String orgIds, String materialId, int pageSize, int[] totals) {
		QryAgrsByCurrManagerReqBO req = new QryAgrsByCurrManagerReqBO();
		req.setUserId(4711L);
		req.setIsprofess("0");
		req.setCompanyId(7L);
		req.setPageNo(1);
		req.setPageSize(pageSize);
		req.setMaterialId(materialId);
		// The key follows perms.resource.userId. An empty value makes the cache return no grant.
		props.setProperty("perms.terraceAgreementCheck.4711", orgIds);
		try {
			RspPageBO<QryAgrsByCurrManagerRspBO> rsp = service.qryAgrsBySupplierManage(req);
			totals[0] = rsp.getRecordsTotal();
			totals[1] = rsp.getTotal();
			List<Long> ids = new ArrayList<>();
			for (QryAgrsByCurrManagerRspBO row : rsp.getRows()) ids.add(row.getAgreementId());
			return ids;
		} finally {
			props.remove("perms.terraceAgreementCheck.4711");
		}
	}

	@Test
	public void pagesSupplierAgreementsOfGrantedOrgs() {
		int[] t = new int[2];
		// Org 900, source 1 and supplier 7 leave 50 and 54, so page size 1 shows 50 with two
		// records.
		assertEquals(Arrays.asList(50L), qry("900", null, 1, t));
		assertEquals(2, t[0]);
		assertEquals(2, t[1]);
		// a user granted no org ids sees all of the supplier's agreements
		assertEquals(Arrays.asList(50L, 51L, 54L, 55L), qry("", null, 10, t));
	}

	@Test
	public void materialTextFindsAgreementsByIdOrName() {
		int[] t = new int[2];
		// pen matches 54's red pen; 53's pen belongs to supplier 8. M3 matches 50 by material id,
		// and M2 matches only 53.
		assertEquals(Arrays.asList(54L), qry("900", "pen", 10, t));
		assertEquals(1, t[0]);
		assertEquals(Arrays.asList(50L), qry("900", "M3", 10, t));
		assertEquals(Collections.emptyList(), qry("900", "M2", 10, t));
		assertEquals(0, t[0]);
	}
}
