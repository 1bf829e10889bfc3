/*
 * Single-method contract from ElecSkuOffOrOnShelveReqBO to ElecSkuOffOrOnShelveRspBO; both bean
 * types are in the web.bo package.
 */
package com.quanovio.commodity.busi.manage.market.web;

import com.quanovio.commodity.busi.manage.market.web.bo.ElecSkuOffOrOnShelveReqBO;
import com.quanovio.commodity.busi.manage.market.web.bo.ElecSkuOffOrOnShelveRspBO;

/** 电子超市商品下架、删除、恢复上架、恢复草稿 */
public interface ElecSkuOffOrOnShelveService {
	ElecSkuOffOrOnShelveRspBO skuOffOrOnShelve(ElecSkuOffOrOnShelveReqBO elecSkuOffOrOnShelveReqBO);
}
