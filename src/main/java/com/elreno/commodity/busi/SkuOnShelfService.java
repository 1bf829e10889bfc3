/*
 * Contract taking a supplier, a user and a list of SKU ids, and returning a single success flag.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.supply.SkuOnShelfReqBO;
import com.elreno.commodity.busi.bo.supply.SkuOnShelfRspBO;

public interface SkuOnShelfService {
	SkuOnShelfRspBO skuOnShelf(SkuOnShelfReqBO skuOnShelfReqBO);
}
