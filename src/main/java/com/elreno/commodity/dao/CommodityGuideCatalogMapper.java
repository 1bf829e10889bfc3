/*
 * Mapper reading one guide catalog by key, and catalog names as maps for a list of commodity type
 * ids.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CommodityGuideCatalog;

import java.util.List;
import java.util.Map;

public interface CommodityGuideCatalogMapper {
    CommodityGuideCatalog selectByPrimaryKey(Long catalogId);
    List<Map<String, Object>> selectCatalogNameBatByTypeIdAndLocation(List<Long> commodityTypeIds);
}
