/*
 * Declares the MyBatis mapper for agreement scope records. It offers primary-key CRUD, lookups by
 * agreement, scope code or code within a supplier, batch insert and delete, and queries returning
 * agreement and scope views.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.vo.AgreementVO;
import com.elreno.commodity.busi.vo.DelSupplierAgreementVO;
import com.elreno.commodity.busi.vo.agreement.AgreementScopeVO;
import com.elreno.commodity.busi.vo.agreement.QryAgrScopeRspVO;
import com.elreno.commodity.po.AgreementScope;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AgreementScopeMapper {
    int deleteByPrimaryKey(Long id);

    int insert(AgreementScope record);

    int insertSelective(AgreementScope record);

    AgreementScope selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(AgreementScope record);

    int updateByPrimaryKey(AgreementScope record);

    /**
     * The raw HashMap carries whatever keys the bound statement reads; nothing here fixes their
     * names or types.
     */
    List<AgreementVO> selectByIds(HashMap map);

    List<AgreementScope> selectByAgreementId(Long agreementId, Long supplierId);

    List<AgreementScope> selectByAgreementIds(@Param("agreementIds") List<Long> agreementIds,@Param("supplierId") Long supplierId);

    List<Long> selectAgreementIdsByScopeCode(Long scopeCode, Long supplierId);

    int updateAgrScopeById(Long id, Long agreementId, Long supplierId);

    int insertScopeByScopeChg(Long changeId, Long agreementId, Long supplierId);

    List<Long> selectAgreementIdsByCode(Long code, Long merchantId);

    void insertAgrScopeBatch(List<AgreementScope> agreementScopeList);

    /**
     * Despite its name, the first argument holds scope ids and is bound as "ids".
     */
    void deleteAgrScopeBatch(@Param("ids") List<Long> agreementScopeList, @Param("supplierId") Long supplierId);

    /**
     * 根据供应商协议ID和供应商ID删除指定数据
     *
     * @param delSupplierAgreement
     * @return int
     */
    int deleteAgreementScopeByAgrIdAndsupplierId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreement);


    /**
     * 根据供应商协议ID和供应商ID查询指定数据
     *
     * @param delSupplierAgreement
     * @return int
     */
    int selectAgreementScopeByAgrIdAndsupplierId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreement);

    /**
     * Here the SKU location is a Byte, unlike the Long location used by the material mapper.
     */
    List<AgreementScopeVO> selectById(Long agreementId, Long supplierId, Byte skuLocation);

    /**
     * 查询协议适用租户范围
     * @param map
     * @return
     */
    List<QryAgrScopeRspVO> selectByIdAndType(HashMap map);
}
