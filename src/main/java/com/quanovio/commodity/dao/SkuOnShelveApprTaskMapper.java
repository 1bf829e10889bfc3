/*
 * Mapper that lists on-shelf approval tasks for one agreement and a text user id.
 */
package com.quanovio.commodity.dao;

import com.quanovio.commodity.dao.po.SkuOnShelveApprTask;

import java.util.List;

public interface SkuOnShelveApprTaskMapper {
	List<SkuOnShelveApprTask> selectSkuOnShelveApprTaskByAgreementId(Long agreementId, String userId);
}
