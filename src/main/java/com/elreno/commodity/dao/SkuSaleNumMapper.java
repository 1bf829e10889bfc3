/*
 * Mapper reading the sold number for one SKU of one supplier.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuSaleNum;

public interface SkuSaleNumMapper {
    SkuSaleNum selectSoldNumber(Long skuId, Long supplierId);
}
