/*
 * Drives two lookup services against seeded rows: one turns catalogue codes into catalogue
 * records, the other turns material codes into material names and catalogue ids. Each test builds
 * a request through a helper and checks the response code, the returned records, or the message
 * code of a thrown BusinessException. One test puts a record in the cache first to show that a
 * cached entry is answered in place of the database row.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.elreno.commodity.ContextTestBase;
import com.elreno.commodity.busi.BatchMdmQryCatalogNameService;
import com.elreno.commodity.busi.BatchQryCataLogIdByMaterialCodeService;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameReqBO;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameRspBO;
import com.elreno.commodity.busi.bo.QryCataLogIdByMaterialCodeReqBO;
import com.elreno.commodity.busi.bo.QryCataLogIdByMaterialCodeRspBO;
import com.elreno.commodity.busi.vo.MdmQryCatalogNameRspVO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Catalogue codes and material codes to their records. */
public class CatalogAndMaterialServicesTest extends ContextTestBase {

	@Autowired
	private BatchMdmQryCatalogNameService catalogService;
	@Autowired
	private BatchQryCataLogIdByMaterialCodeService materialService;
	@Autowired
	private CacheClient cacheClient;

	@Before
	public void storeRows() {
		// Catalogue 1 is the level-1 parent of catalogues 102 and 103; materials M1 and M2 point
		// at 102 and 103.
		jdbc.update("INSERT INTO mdm_catalog (catalog_id, catalog_name, catalog_level, parent_catalog_id) VALUES "
				+ "(1, 'Office', 1, NULL), (102, 'Paper', 2, 1), (103, 'Ink', 2, 1)");
		jdbc.update("INSERT INTO e_mdm_material (material_code, material_name, catalog_id) VALUES ('M1', 'A4 paper', 102), ('M2', 'Toner', 103)");
	}

	/**
	 * Wraps the codes in a request; a call with no arguments gives an empty list, which the error
	 * test relies on.
	 */
	private MdmQryCatalogNameRspBO catalogs(String... ids) {
		MdmQryCatalogNameReqBO req = new MdmQryCatalogNameReqBO();
		req.setIds(Arrays.asList(ids));
		return catalogService.batchQryCatalogName(req);
	}

	@Test
	public void catalogueCodesAnswerTheirRecordsUnderTheCallersText() {
		// Codes "01" and "0102" each match one row, so two records come back.
		MdmQryCatalogNameRspBO rsp = catalogs("01", "0102");
		assertEquals("0000", rsp.getRespCode());
		assertEquals(2, rsp.getMdmQryCatalogNameRspVOs().size());
		MdmQryCatalogNameRspVO paper = rsp.getMdmQryCatalogNameRspVOs().stream().filter(v -> "Paper".equals(v.getCatalogName())).findFirst().get();
		// The record carries the code as the caller wrote it, "0102", not the stored id 102, while
		// level and parent come from the row.
		assertEquals("0102", paper.getCatalogId());
		assertEquals(Integer.valueOf(2), paper.getCatalogLevel());
		assertEquals(Long.valueOf(1), paper.getParentCatalogId());
	}

	@Test
	public void catalogueCodeLevelsAndErrors() {
		// A batch containing "123" answers 8888 instead of throwing, unlike the malformed inputs
		// below.
		assertEquals("8888", catalogs("01", "123").getRespCode());
		assertEquals("0000", catalogs("000000001").getRespCode());
		// A non-numeric code and an empty list must both throw with the service-error code; fail()
		// raises an AssertionError, which this catch does not swallow.
		for (String[] bad : new String[][] {{"ab"}, {}}) {
			try {
				catalogs(bad);
				fail();
			} catch (BusinessException e) {
				assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
			}
		}
	}

	@Test
	public void cachedCataloguesAnswerTheCachedRecord() {
		MdmQryCatalogNameRspVO cached = new MdmQryCatalogNameRspVO();
		// The key is "IDS[" plus the code plus "]"; storing this object under it makes the service
		// answer it even though row 103 exists.
		cacheClient.set("IDS[0103]", cached);
		MdmQryCatalogNameRspBO rsp = catalogs("0103");
		assertEquals("0000", rsp.getRespCode());
		// A cache hit fills the single-record field with the same instance and leaves the list
		// null, so callers must check both fields.
		assertSame(cached, rsp.getMdmQryCatalogNameRspVO());
		assertNull(rsp.getMdmQryCatalogNameRspVOs());
	}

	private QryCataLogIdByMaterialCodeRspBO materials(String... codes) {
		QryCataLogIdByMaterialCodeReqBO req = new QryCataLogIdByMaterialCodeReqBO();
		req.setMaterialCodes(Arrays.asList(codes));
		return materialService.qryCatalogIdByMaterialCode(req);
	}

	@Test
	public void materialCodesAnswerTheirMaterials() {
		// M9 has no row and is dropped, leaving only M1's record.
		QryCataLogIdByMaterialCodeRspBO rsp = materials("M1", "M9");
		assertEquals("0000", rsp.getRespCode());
		assertEquals(1, rsp.getQryCataLogIdByMaterialCodeRspBOs().size());
		QryCataLogIdByMaterialCodeRspBO item = rsp.getQryCataLogIdByMaterialCodeRspBOs().get(0);
		assertEquals("A4 paper", item.getMaterialName());
		assertEquals(Long.valueOf(102), item.getCatalogId());
	}

	@Test
	public void materialCodesAnswer8888WhenEmptyOrUnknown() {
		// M9 alone answers the no-data description instead of an empty list.
		assertEquals("未查询到数据", materials("M9").getRespDesc());
		QryCataLogIdByMaterialCodeReqBO empty = new QryCataLogIdByMaterialCodeReqBO();
		empty.setMaterialCodes(Collections.<String>emptyList());
		QryCataLogIdByMaterialCodeRspBO rsp = materialService.qryCatalogIdByMaterialCode(empty);
		// An empty code list is reported as 8888 with the empty-parameter text, not thrown as an
		// exception.
		assertEquals("8888", rsp.getRespCode());
		assertEquals("参数不可以为空", rsp.getRespDesc());
	}
}
