/*
 * Sets the status of one sku owned by a given supplier and reports whether a row changed. Required
 * ids and status are checked first. The sku id is then wrapped in a one-element list so the shared
 * batch update in SkuMapper can be reused, with no approval flag passed.
 */
package com.quanovio.commodity.busi.manage.market.impl;

import com.quanovio.commodity.busi.manage.market.UpdateElecSkuStatusService;
import com.quanovio.commodity.busi.manage.market.bo.UpdateElecSkuStatusRspBO;
import com.quanovio.commodity.common.exception.BusinessException;
import com.quanovio.commodity.dao.SkuMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *   @description 电子超市更新单个商品的状态
 */
@Service("updateElecSkuStatusService")
public class UpdateElecSkuStatusServiceImpl implements
		UpdateElecSkuStatusService {

	private static
	final Logger logger = LoggerFactory.getLogger(UpdateElecSkuStatusServiceImpl.class);
	
	/**
	 * Evaluated once per instance, so later log level changes are not seen here.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	@Autowired
	private SkuMapper skuMapper;
/**
 *   @description 修改超市单商品状态
 */
	@Override
	public UpdateElecSkuStatusRspBO updateElecSkuStatus(Long skuId,Long supplierId,Long userId,
			Integer skuStatus) {
		if(isDebugEnabled) {
			logger.debug("电子超市更新商品状态服务入参:"+ "skuId =" + skuId + "supplierId="  + supplierId + "skuStatus = " + skuStatus); 
		}
		// userId is not checked and may reach the mapper as null.
		if(skuId==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","单品Id[skuId]不能为空");
		}
		if(supplierId==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","供应商Id[supplierId]不能为空");
		}
		if(skuStatus==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","单品状态[skuStatus]不能为空");
		}
		UpdateElecSkuStatusRspBO rspBO = new UpdateElecSkuStatusRspBO();
		try {
			// A list of exactly one id, so the update can change at most the rows for this sku.
			List<Long> skuIds = new ArrayList<Long>();
			skuIds.add(skuId);
			// 0000 when a row changed; 8888 when the supplier holds no such sku.
			if(skuMapper.updateSkuStateBatchByIds(skuIds, supplierId, userId, skuStatus,null)>0){
				rspBO.setRespCode("0000");
				rspBO.setRespDesc("成功");
			}else{
				rspBO.setRespCode("8888");
				rspBO.setRespDesc("商品不存在或不属于该供应商");
			}
		} catch (Exception e) {
			// The exception is appended as a string, so only its toString is logged, not its stack
			// trace.
			logger.error("电子超市更新商品状态服务出错"+e);
			// Every failure inside the try, including one from the mapper, is rethrown as a
			// BusinessException with a null code.
			throw new BusinessException(null, "电子超市更新商品状态服务出错");
		}
		return rspBO;
	}

}
