/*
 * Mapper that takes a list of commodity type ids and returns integers.
 */
package com.quanovio.commodity.dao;

import java.util.List;

public interface CommodityTypeLevelMapper {
	List<Integer> selectByCommodityTypeIds(List<Long> commodityTypeIds);
}
