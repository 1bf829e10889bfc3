/*
 * Contract pairing a list of SKU ids with one status value and answering with a success flag and
 * message.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.UpdateSkuStatusReqBO;
import com.elreno.commodity.busi.bo.UpdateSkuStatusRspBO;

public interface UpdateSkuStatusService {
	UpdateSkuStatusRspBO updateSkuStatus(UpdateSkuStatusReqBO updateSkuStatusReqBO);
}
