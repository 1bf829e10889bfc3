/*
 * Sets every SKU id in the request to shelved status for the given supplier and user in one batch
 * mapper update, with no input checks first. Any exception is logged and replaced by a
 * BusinessException with a fixed code and message.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.SkuOnShelfService;
import com.elreno.commodity.busi.bo.supply.SkuOnShelfReqBO;
import com.elreno.commodity.busi.bo.supply.SkuOnShelfRspBO;
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.dao.SkuMapper;
import com.quanovio.plugin.base.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 商品上架接口实现类
 *
 */
public class SkuOnShelfServiceImpl implements SkuOnShelfService {
	private static final Logger logger = LoggerFactory.getLogger(SkuOnShelfServiceImpl.class);
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	/**
	 * This field is set only through the setter below; if it is never set, the update call throws,
	 * and the catch reports that as a service error.
	 */
	private SkuMapper skuMapper;
	
	@Override
	public SkuOnShelfRspBO skuOnShelf(SkuOnShelfReqBO skuOnShelfReqBO){
		if (isDebugEnabled) {
			logger.debug("商品上架业务服务实现入参：" + skuOnShelfReqBO.toString());
		}
		SkuOnShelfRspBO rsp = new SkuOnShelfRspBO();
		try {
			// The last argument is passed as null, the same as in the status update service.
			skuMapper.updateSkuStateBatchByIds(skuOnShelfReqBO.getSkuIdList(),skuOnShelfReqBO.getSupplierId(),skuOnShelfReqBO.getUserId(),
					Constant.SKU_STATUS_SHELVED,null);
			rsp.setIsSuccess(true);
			return rsp;
		} catch (Exception e) {
			rsp.setIsSuccess(false);
			logger.error("商品上架业务服务出错", e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","商品上架业务服务出错");
		}
	}

	public void setSkuMapper(SkuMapper skuMapper) {
		this.skuMapper = skuMapper;
	}
}
