/*
 * Contract that the example calls with a SkuInfoRep holding only supplierId; it returns a base
 * reply.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.SkuInfoRep;
import com.quanovio.base.common.bo.RspBusiBaseBO;

public interface UpdateSkuPriceByPriceFactorService {
	RspBusiBaseBO updateSkuPrice(SkuInfoRep skuInfoRep);
}
