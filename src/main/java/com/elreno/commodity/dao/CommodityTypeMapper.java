/*
 * Mapper loading one commodity type, with its catalog id and name, by key.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CommodityType;

public interface CommodityTypeMapper {
    CommodityType selectByPrimaryKey(Long commodityTypeId);
}
