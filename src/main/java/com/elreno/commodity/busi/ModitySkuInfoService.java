/*
 * Contract that takes a SkuInfoRep and returns a base business reply.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.SkuInfoRep;
import com.quanovio.plugin.base.bo.RspBusiBaseBO;

public interface ModitySkuInfoService {
	RspBusiBaseBO updateAgrInfo(SkuInfoRep skuInfoRep);
}
