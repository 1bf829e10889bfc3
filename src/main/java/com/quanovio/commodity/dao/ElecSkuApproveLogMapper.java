/*
 * Mapper that inserts one approval log record and returns an int.
 */
package com.quanovio.commodity.dao;

import com.quanovio.commodity.dao.po.ElecSkuApproveLogPO;

public interface ElecSkuApproveLogMapper {
	int insert(ElecSkuApproveLogPO record);
}
