/*
 * Mapper with one int-returning check on a SKU within a supplier.
 */
package com.elreno.commodity.dao;

public interface SkuOnShelveLogMapper {
    int checkSkuApproveOnWay(Long skuId, Long supplierId);
}
