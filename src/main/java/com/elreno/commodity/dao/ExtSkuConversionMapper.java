/*
 * Mapper returning SkuConversionRspBO rows, each a SKU id with isShowSpec, for a SKU id list
 * within one supplier.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.SkuConversionRspBO;

import java.util.List;

public interface ExtSkuConversionMapper {
    List<SkuConversionRspBO> qrySkuConversionIsShowSpec(List<Long> skuIds, Long supplierId);
    List<SkuConversionRspBO> qrySkuConversionByIds(List<Long> skuIds, Long supplierId);
}
