/*
 * MyBatis mapper interface for agreement scope rows, mostly looked up, changed or deleted by
 * agreement id together with supplier id. Where @Param is used, the statements refer to parameters
 * by those names.
 */
package com.gd.commodity.dao;

import com.gd.commodity.busi.vo.agreement.AgreementScopeVO;
import com.gd.commodity.busi.vo.agreement.AgreementVO;
import com.gd.commodity.busi.vo.agreement.DelSupplierAgreementVO;
import com.gd.commodity.busi.vo.agreement.QryAgrScopeRspVO;
import com.gd.commodity.po.AgreementScope;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AgreementScopeMapper {
    int deleteByPrimaryKey(Long id);

    int deleteByAgrId(@Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId);

    int insert(AgreementScope record);

    int insertSelective(AgreementScope record);

    AgreementScope selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(AgreementScope record);

    int updateByPrimaryKey(AgreementScope record);

    /**
     * The raw map's keys must match the names its statement reads.
     */
    List<AgreementVO> selectByIds(HashMap hashMap);


    List<AgreementScope> selectByAgreementId(Long id, Long supplierId);

    List<Long> selectAgreementIdsByScopeCode(Long agreementScope,Long supplierId);

    int updateAgrScopeById(Long id, Long agrId,Long supplierId);

    int insertScopeByScopeChg(Long id, Long agrScope,Long supplierId);

    List<Long> selectAgreementIdsByCode(Long agreementScope, Long supplierId);

    /**
     * With a single unannotated List argument, MyBatis exposes it to the statement as list or
     * collection.
     */
    void insertAgrScopeBatch(List<AgreementScope> agrScopes);

    /**按协议id批量删除协议范围
     * @param agrIds
     * @param supplierId
     */
    void deleteAgrScopeBatch(@Param("ids")List<Long> agrIds,@Param("supplierId") Long supplierId);

    /**
     * The list is bound under the name delSupplierAgreement, the same name that the matching
     * select on the next method uses.
     */
    int deleteAgreementScopeByAgrIdAndsupplierId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreementVOS);

    int selectAgreementScopeByAgrIdAndsupplierId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreementVOS);

    List<AgreementScopeVO> selectById(Long agreementId,Long supplierId,Byte supplierType);
    List<QryAgrScopeRspVO> selectByIdAndType(HashMap map);
}
