/*
 * Mapper updating an agreement's status from a SupplierAgreement bean.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SupplierAgreement;

public interface SupplierAgreementMapper {
    int updateAgrStsById(SupplierAgreement record);
}
