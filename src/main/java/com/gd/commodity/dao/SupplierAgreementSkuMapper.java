/*
 * Mapper returning agreement ids for a supplier and a material id string.
 */
package com.gd.commodity.dao;

import java.util.List;

public interface SupplierAgreementSkuMapper {
    List<Long> qryAgrIdsByIdAndMaterialName(Long supplierId, String materialId);
}
