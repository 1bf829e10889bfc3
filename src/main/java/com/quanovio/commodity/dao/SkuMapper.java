/*
 * Mapper that batch-updates SKU status and approval within one supplier and looks up commodity
 * types by SKU ids.
 */
package com.quanovio.commodity.dao;

import com.quanovio.commodity.dao.po.Sku;

import java.util.List;

public interface SkuMapper {
	int updateSkuStateBatchByIds(List<Long> skuIds, Long supplierId, Long userId, Integer skuStatus, Integer isApprove);

	List<Sku> querycommodityTypeBySkuid(List<Long> skuIds);
}
