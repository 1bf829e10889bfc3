/*
 * Declares the MyBatis mapper for ExtSkuContversionChange records. It provides primary-key CRUD,
 * single-record lookups by SKU, change and supplier, and a batch insert.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.ExtSkuContversionChange;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ExtSkuConversionChangeMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ExtSkuContversionChange record);

    int insertSelective(ExtSkuContversionChange record);

    ExtSkuContversionChange selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ExtSkuContversionChange record);

    int updateByPrimaryKey(ExtSkuContversionChange record);

    /**
     * Also filters by changeId, so a SKU alone does not identify the record.
     */
    ExtSkuContversionChange selectBySkuId(@Param("skuId") Long skuId,@Param("changeId") Long changeId);

    /**
     * Returns a single object, so MyBatis throws if the statement matches more than one row.
     */
    ExtSkuContversionChange qrySkuConversion(@Param("skuId") Long skuId, @Param("supplierId") Long supplierId);

    /**
     * The argument order is change id, supplier id, SKU id, unlike the order used by
     * selectBySkuId.
     */
    ExtSkuContversionChange selectByChangeIdAndSkuId(@Param("changeId") Long changeId,@Param("supplierId") Long supplierId,@Param("skuId") Long skuId);

    /**
     * @Description:批量插入
     */
    int insertBatch(@Param("records") List<ExtSkuContversionChange> records);
}
