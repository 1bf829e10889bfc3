/*
 * Contract taking a SKU, commodity type and user, and returning a login flag with per-SKU price
 * rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcReqBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcRspBO;

public interface CmprSKUDimPrcService {
	BusiCmprSKUDimPrcRspBO cmprSKUDimPrcsPrc(BusiCmprSKUDimPrcReqBO busiCmprSKUDimPrcReqBO);
}
