/*
 * Contract setting one SKU's status for a supplier and user, and answering with a base reply
 * subclass.
 */
package com.quanovio.commodity.busi.manage.market;

import com.quanovio.commodity.busi.manage.market.bo.UpdateElecSkuStatusRspBO;

/** 电子超市更新单个商品的状态 */
public interface UpdateElecSkuStatusService {
	UpdateElecSkuStatusRspBO updateElecSkuStatus(Long skuId, Long supplierId, Long userId, Integer skuStatus);
}
