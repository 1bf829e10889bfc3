/*
 * Declares the MyBatis mapper for SKU change log records. It offers CRUD, lookups by process
 * instance with agreement, supplier and location filters, a paged conditional query, a bulk
 * approval-result update by process instance, and checks for existing approval logs.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.supply.BusiQryInfoChangeSkuLogReqBO;
import com.elreno.commodity.busi.vo.supply.BusiQryInfoChangeSkuLogRspVO;
import com.elreno.commodity.po.SkuInfoChangeLog;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SkuInfoChangeLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SkuInfoChangeLog record);

    int insertSelective(SkuInfoChangeLog record);

    /**
     * The key here is two values, SKU id and change log id, unlike the single id used by
     * deleteByPrimaryKey.
     */
    SkuInfoChangeLog selectByPrimaryKey(Long skuId, Long changeLogId);

    int updateByPrimaryKeySelective(SkuInfoChangeLog record);

    int updateByPrimaryKey(SkuInfoChangeLog record);

    List<SkuInfoChangeLog> selectBySkuInfoChangeLog(@Param("skuInfoChangeLog") SkuInfoChangeLog skuInfoChangeLog);

    /**
     * This method and queryByProcInstId take the same filters in different orders: agreement
     * before supplier here, supplier before agreement there.
     */
    SkuInfoChangeLog selectByProcInstId(@Param("procInstId") String procInstId,@Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId, @Param("skuLocation") Byte skuLocation);

    SkuInfoChangeLog queryByProcInstId(@Param("procInstId") String procInstId, @Param("supplierId") Long supplierId, @Param("agreementId") Long agreementId, @Param("skuLocation") Byte skuLocation);

    List<BusiQryInfoChangeSkuLogRspVO> qryEditSkuLogByConditions(Page<BusiQryInfoChangeSkuLogReqBO> page, @Param("record")BusiQryInfoChangeSkuLogReqBO record, @Param("commodityTypeIds") List<Long> commodityTypeIds, @Param("agrStatus") Byte agrStatus);

    /**
     * The process instance id is bound as "procInstlId", so the statement must use that spelling.
     */
    int updateSkusApproveStsByProcInstId(@Param("approveResult") Integer approveResult,@Param("updateLoginId") Long updateLoginId,@Param("updateLoginName") String updateLoginName,
                                          @Param("procInstlId")String procInstlId, @Param("supplierId") Long supplierId);

    /**
     * Returns ids rather than a flag; an empty list means no approval log matched.
     */
    List<Long> checkSkuIsHasApproveLog(Long skuId, Long supplierId);

    List<Long> checkAgrIdHasApproveLog(Long agreementId, Long supplierId);

    List<SkuInfoChangeLog> selectByProcInstIds(@Param("procInstIds") List<String> procInstIds, @Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId);

}
