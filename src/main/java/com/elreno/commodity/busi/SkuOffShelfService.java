/*
 * Contract taking SKU ids with a sold-out reason and returning total, success and fail counts.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.SkuOffShelfReqBO;
import com.elreno.commodity.busi.bo.SkuOffShelfRspBO;

public interface SkuOffShelfService {
	SkuOffShelfRspBO skuoffShelf(SkuOffShelfReqBO skuOffShelfReqBO);
}
