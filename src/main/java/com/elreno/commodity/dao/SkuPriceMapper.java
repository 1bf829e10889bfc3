/*
 * Mapper reading SkuPrice rows by SKU id or id list and supplier, and updating one row keyed by
 * SKU id.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuPrice;

import java.util.List;

public interface SkuPriceMapper {
    SkuPrice selectByPrimaryKey(Long skuId);
    List<SkuPrice> selectBySkuIdsAndSupplierId(List<Long> skuIds, Long supplierId);
    int updateBySkuIdKey(SkuPrice record);
}
