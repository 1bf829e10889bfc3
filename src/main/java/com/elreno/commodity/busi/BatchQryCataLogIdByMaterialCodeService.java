/*
 * Contract taking a list of material codes and returning material rows that each carry a catalog
 * id.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryCataLogIdByMaterialCodeReqBO;
import com.elreno.commodity.busi.bo.QryCataLogIdByMaterialCodeRspBO;

public interface BatchQryCataLogIdByMaterialCodeService {
	QryCataLogIdByMaterialCodeRspBO qryCatalogIdByMaterialCode(QryCataLogIdByMaterialCodeReqBO qryCataLogIdByMaterialCodeReqBO);
}
