/*
 * Declares the MyBatis mapper for SKU change records. It covers CRUD, a sequence value for new
 * ids, lookups by agreement and by change and SKU, and a query building the edit view of a SKU.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.supply.QryEditSkuInfoRspBO;
import com.elreno.commodity.po.SkuInfoChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SkuInfoChangeMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SkuInfoChange record);

    int insertSelective(SkuInfoChange record);

    SkuInfoChange selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SkuInfoChange record);

    int updateByPrimaryKeyWithBLOBs(SkuInfoChange record);

    int updateByPrimaryKey(SkuInfoChange record);

    Long generateSkuInfoChangeSeq();

    /**
     * Returns a single Integer, not records; selectInfosByAgreementId returns the rows for the
     * same agreement and supplier.
     */
    Integer selectByAgreementId(@Param("agreementId")Long agreementId, @Param("supplierId")Long supplierId);
    /**
     * 根据变更ID和skuid查询信息
     * @return
     */
    SkuInfoChange selectByChangeIdAndSkuId(@Param("changeId") Long changeId,@Param("supplierId") Long supplierId,@Param("skuId") Long skuId);

    /**
     * 删除SKU之后编辑，查询SKU信息
     */
    QryEditSkuInfoRspBO qrySkuInfo(Long changeId, Long skuId, Long supplierId);

    /**
     * Takes the same filters as selectByAgreementId but returns the full change records.
     */
    List<SkuInfoChange> selectInfosByAgreementId(@Param("agreementId")Long agreementId, @Param("supplierId")Long supplierId);

}
