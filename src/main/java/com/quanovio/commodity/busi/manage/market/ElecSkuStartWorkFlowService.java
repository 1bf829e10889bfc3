/*
 * Contract returning nothing, so callers learn of a failure only through an exception.
 */
package com.quanovio.commodity.busi.manage.market;

import com.quanovio.commodity.busi.manage.market.bo.ElecSkuStartWorkFlowReqBO;

/** 电子超市商品启动审批流程 */
public interface ElecSkuStartWorkFlowService {
	void elecSkuStartWorkFlow(ElecSkuStartWorkFlowReqBO elecSkuStartWorkFlowReqBO);
}
