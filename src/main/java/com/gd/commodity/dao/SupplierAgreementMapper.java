/*
 * Mapper reading one agreement by id, updating its status from a bean, and listing agreements for
 * a manager query page.
 */
package com.gd.commodity.dao;

import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerRspBO;
import com.gd.commodity.po.SupplierAgreement;
import com.quanovio.plugin.db.Page;

import java.util.List;

public interface SupplierAgreementMapper {
    SupplierAgreement selectByOrgId(Long agreementId);

    int updateAgrStsById(SupplierAgreement record);

    /**
     * The Page is typed on the request bean, while the returned rows are
     * QryAgrsByCurrManagerRspBO.
     */
    List<QryAgrsByCurrManagerRspBO> qryByManagerSelectCondition(Page<QryAgrsByCurrManagerReqBO> page, QryAgrsByCurrManagerReqBO reqBO, List<Long> agreementIds, Long supplierId);
}
