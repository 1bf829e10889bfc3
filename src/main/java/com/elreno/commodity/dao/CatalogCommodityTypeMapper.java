/*
 * Mapper returning the commodity type rows linked to one catalog id.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CatalogCommodityType;

import java.util.List;

public interface CatalogCommodityTypeMapper {
    List<CatalogCommodityType> selectByCatalogId(Long catalogId);
}
