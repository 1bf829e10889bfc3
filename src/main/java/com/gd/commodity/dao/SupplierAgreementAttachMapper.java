/*
 * MyBatis mapper interface for agreement attachments, scoped by agreement id and supplier id. It
 * offers single-row reads and writes, batch insert and delete, and queries for all attachments,
 * for contract attachments and for other attachments.
 */
package com.gd.commodity.dao;

import com.gd.commodity.busi.bo.agreement.AgrAttach;
import com.gd.commodity.busi.vo.agreement.DelSupplierAgreementVO;
import com.gd.commodity.po.SupplierAgreementAttach;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierAgreementAttachMapper {
    int deleteByPrimaryKey(Long id);

    /**
     * Binds the agreement id as agrId, while the batch delete below binds its id list as agrIds.
     */
    int deleteByAgrId(@Param("agrId") Long agrId,@Param("supplierId") Long supplierId);

    int insert(SupplierAgreementAttach record);

    int insertSelective(SupplierAgreementAttach record);

    SupplierAgreementAttach selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SupplierAgreementAttach record);

    int updateByPrimaryKey(SupplierAgreementAttach record);

    /********附件信息开始*************/
    List<AgrAttach> qryAgrAttach(@Param("agrId") Long agreementId,@Param("supplierId")  Long supplierId);
    void insertAgrAttachBatch(List<SupplierAgreementAttach> list );

    /**根据协议id、供应商id查询附件
     * @param id
     * @param supplierId
     * @return
     */
    List<SupplierAgreementAttach> qryAgrAttachById(Long id, Long supplierId);

    /**按协议id批量删除附件信息
     * @param ids  协议id集合
     * @param supplierId 供应商id
     */
    void deleteAgrAttachBatch(@Param("agrIds") List<Long> ids,@Param("supplierId") Long supplierId);

    /**
     * Takes a list bound as delSupplierAgreement, and the select below binds its list under the
     * same name.
     */
    int deleteAgreementAttachByAgrIdAndsupplierId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreementVOS);

    int selectAgreementAttachByAgrIdAndsupplierId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreementVOS);

    List<AgrAttach>  qryAgrContractAttach(Long id, Long supplierId);

    List<AgrAttach> qryAgrOtherAttach(Long id, Long supplierId);
    /****附件信息结束*************/
}
