/*
 * Contract turning a list of string ids into catalog name views, held both as a list and as one
 * item.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.MdmQryCatalogNameReqBO;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameRspBO;

public interface BatchMdmQryCatalogNameService {
	MdmQryCatalogNameRspBO batchQryCatalogName(MdmQryCatalogNameReqBO mdmQryCatalogNameReqBO);
}
