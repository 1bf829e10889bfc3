/*
 * Mapper listing the price-factor catalog rows for one supplier.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.EcommerceCatalog;

import java.util.List;

public interface EcommerceCatalogMapper {
    List<EcommerceCatalog> selectByTime(Long supplierId);
}
