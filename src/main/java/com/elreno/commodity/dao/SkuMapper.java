/*
 * Mapper for SKU rows: single reads by id, by id and supplier, or by commodity type; a paged
 * on-shelf approval query; and three status updates that take the new status and an operator.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.vo.QryOnShelvesApproveRspVO;
import com.elreno.commodity.busi.vo.SkuHandOffShelfVO;
import com.elreno.commodity.po.Sku;
import com.quanovio.plugin.db.Page;

import java.util.List;
import java.util.Map;

public interface SkuMapper {
    Sku selectByPrimaryKey(Long skuId);
    Sku selectBySkuIdAndSupplier(Long skuId, Long supplierId);
    Map<String, Object> selectById(Long skuId, Long supplierId);
    List<Sku> selectBycommodityTypeId(Long commodityTypeId, Long supplierId);
    /**
     * The Page argument is typed on the row class that the query returns, next to the filter bean,
     * type ids and SKU list.
     */
    List<QryOnShelvesApproveRspVO> qryOnShelvesApprove(Page<QryOnShelvesApproveRspVO> page, QryOnShelvesApproveReqBO record, List<Long> commodityTypeIds, List<Sku> skuList, Long supplierId);
    int updateSkuStateBatchByIds(List<Long> skuIds, Long supplierId, Long userId, Integer skuStatus, Integer isApprove);
    /**
     * Takes the SkuHandOffShelfVO whole, a supplier plus its SKU id list, instead of separate
     * arguments.
     */
    int updateSkuStateOffShelfBySkuId(Integer skuStatus, Long userId, SkuHandOffShelfVO skuHandOffShelfVO);
    int updateSkuStatusByAgrId(Integer skuStatus, Long operId, Long supplierId, Long agreementId);
}
