/*
 * Declares the MyBatis mapper for SKU shelve and off-shelve log records. It offers CRUD, batch
 * insert, lookups by agreement, process instance or SKU ids, a bulk approval-result update by
 * process instance, and per-agreement SKU counts.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuOffShelveLog;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SkuOffShelveLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SkuOffShelveLog record);

    int insertSelective(SkuOffShelveLog record);

    SkuOffShelveLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SkuOffShelveLog record);

    int updateByPrimaryKey(SkuOffShelveLog record);

    /**
     * 批量插入
     * @param skuOffShelveLogs
     * @return
     */
    Integer batchSkuOffShelveLog(List<SkuOffShelveLog> skuOffShelveLogs);

    /**
     * 查询
     * @return
     */
    List<SkuOffShelveLog> selectBySkuOffShelveLog(@Param("skuOffShelveLog") SkuOffShelveLog skuOffShelveLog);

    /**
     * Filters by agreement only, with no supplier argument, unlike selectByAgrIds.
     */
    List<SkuOffShelveLog> selectByAgrId(@Param("agreementId")Long agreementId);

    /**
     * The argument order is process instance, supplier, agreement, which differs from the
     * change-log mapper's selectByProcInstId.
     */
    SkuOffShelveLog selectByProcInstId(@Param("procInstId") String procInstId, @Param("supplierId") Long supplierId, @Param("agreementId") Long agreementId);

    /**
     * As in the change-log mapper, the process instance id is bound as "procInstlId".
     */
    int updateSkusApproveStsByProcInstId(@Param("approveResult")Integer approveResult, @Param("updateLoginId")Long updateLoginId, @Param("updateLoginName")String updateLoginName,@Param("procInstlId") String procInstlId, @Param("supplierId")Long supplierId);


    /**
     * 查询待上架、待下架、删除的SKU（商品审批定时任务）
     * @param agrIds
     * @param supplierId
     * @return
     */
    List<Long> selectByAgrIds(@Param("agrIds") List<Long> agrIds,@Param("supplierId") Long supplierId);

    /**
     * 根据协议查询该协议下商品数量状态
     * @param agrId
     * @return
     */
    Map<String, Long> qrySkuNumsByAgrId(Long agrId, Long supplierId);

    /**
     * 通过审批流列表，查询出待上架、待下架数据状态
     * @param procInstIds 审批流列表
     * @param supplierId 供应商id
     * @param agreementId 协议id
     * @return 返回查询结果集
     */
    List<SkuOffShelveLog> selectByProcInstIds(@Param("procInstIds") List<String> procInstIds, @Param("supplierId") Long supplierId, @Param("agreementId") Long agreementId);

    /**
     * 查询待上架、待下架的sku
     * @param skuIds
     * @param supplierId
     * @param agreementId
     * @return
     */
    List<SkuOffShelveLog> selectBySkuIds(@Param("skuIds") List<Long> skuIds,@Param("supplierId") Long supplierId,@Param("agreementId") Long agreementId);

    /**
     * 查询待下架sku
     * @param skuIds
     * @param supplierId
     * @param agreementId
     * @return
     */
    List<SkuOffShelveLog> selectOffSheBySkuIds(@Param("skuIds") List<Long> skuIds,@Param("supplierId") Long supplierId,@Param("agreementId") Long agreementId);
}
