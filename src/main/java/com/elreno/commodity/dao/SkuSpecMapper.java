/*
 * Mapper listing spec name-value rows; the arguments go SKU, commodity, then supplier, unlike the
 * order in the method name.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuSpec;

import java.util.List;

public interface SkuSpecMapper {
    List<SkuSpec> selectBySkuIdAndSupplierIdAndCommodityId(Long skuId, Long commodityId, Long supplierId);
}
