/*
 * Checks that userId, a non-empty skuIds list and supplierId are present, then updates all listed
 * SKUs in one batch mapper call. That call passes the requested status and approval flag, which
 * are not checked for null here. A mapper failure becomes a BusinessException. Otherwise the
 * response always carries code 0000, whatever the number of rows the update touched.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.ModitySkuInfoService;
import com.elreno.commodity.busi.bo.SkuInfoRep;
import com.elreno.commodity.dao.SkuMapper;
import com.quanovio.plugin.base.bo.RspBusiBaseBO;
import com.quanovio.plugin.base.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ModitySkuInfoServiceImpl implements ModitySkuInfoService{	
	
	private static final Logger logger = LoggerFactory.getLogger(ModitySkuInfoServiceImpl.class);
	
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	@Autowired
	private SkuMapper skuMapper;

	public RspBusiBaseBO updateAgrInfo(SkuInfoRep skuInfoRep) {
		if(isDebugEnabled){
			logger.debug("商品信息更新服务入参：" + skuInfoRep.toString());
		}

		// The checks run in order, so only the first missing parameter is reported.
		if(skuInfoRep.getUserId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "参数【userId】必填");
		}
		if(skuInfoRep.getSkuIds() == null || skuInfoRep.getSkuIds().size() == 0){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "参数【skuIds】必填");
		}
		
		if(skuInfoRep.getSupplierId() == null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "参数【supplierId】必填");
		}
		RspBusiBaseBO rspBusiBaseBO = new RspBusiBaseBO();
		try {
			// A single call covers the whole list. The count of updated rows is not read, so ids
			// that match nothing still end in success.
			skuMapper.updateSkuStateBatchByIds(skuInfoRep.getSkuIds(),skuInfoRep.getSupplierId(),skuInfoRep.getUserId(),skuInfoRep.getSkuStatus(),skuInfoRep.getIsApprove());
		} catch (Exception e) {
			logger.error("修改商品信息业务服务失败", e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "修改商品信息业务服务失败");
		}
		
		rspBusiBaseBO.setRespCode("0000");
		rspBusiBaseBO.setRespDesc("成功");
		return rspBusiBaseBO;
	}
}
