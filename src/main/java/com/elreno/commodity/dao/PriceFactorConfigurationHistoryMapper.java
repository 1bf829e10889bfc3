/*
 * Declares the MyBatis mapper for price-factor configuration history. It lists the rows for a
 * configuration id and batch-inserts rows bound as "priceFactorConfigurationHistoryPOs".
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.PriceFactorConfigurationHistoryPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PriceFactorConfigurationHistoryMapper {

    /**
     * 查询API入参占位符参数中间表所有字段
     *
     * @param configurationId
     * @return
     */
    List<PriceFactorConfigurationHistoryPO> qryPriceFactorConfigurations(Long configurationId);

    int insertBatchSelective(@Param("priceFactorConfigurationHistoryPOs") List<PriceFactorConfigurationHistoryPO> priceFactorConfigurationHistoryPOs);
}
