/*
 * Checks that skuIds is non-empty and that userId, supplierId and status are present. It then sets
 * all listed SKUs to the requested status in one batch mapper update. Mapper failures are logged
 * and rethrown as a BusinessException with a fixed code.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.UpdateSkuStatusService;
import com.elreno.commodity.busi.bo.UpdateSkuStatusReqBO;
import com.elreno.commodity.busi.bo.UpdateSkuStatusRspBO;
import com.elreno.commodity.dao.SkuMapper;
import com.quanovio.plugin.base.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 更新商品状态接口实现类
 *
 */
public class UpdateSkuStatusServiceImpl implements UpdateSkuStatusService {
	private static final Logger logger = LoggerFactory.getLogger(UpdateSkuStatusServiceImpl.class);
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	/**
	 * This field is injected only through the setter below; without it, the update throws and is
	 * reported as a service error.
	 */
	private SkuMapper skuMapper;
	public void setSkuMapper(SkuMapper skuMapper) {
		this.skuMapper = skuMapper;
	}
	@Override
	public UpdateSkuStatusRspBO updateSkuStatus(UpdateSkuStatusReqBO updateSkuStatusReqBO) {
		if (isDebugEnabled) {
			logger.debug("更新商品状态业务服务入参：" + updateSkuStatusReqBO.toString());
		}
		// The checks run in this order, so when several fields are missing, only the first one is
		// named in the error.
		if (null == updateSkuStatusReqBO.getSkuIds() || updateSkuStatusReqBO.getSkuIds().size() == 0) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","单品Id[skuIds]不能为空");
		}
		if (null == updateSkuStatusReqBO.getUserId()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","用户Id[userId]不能为空");
		}
		if (null == updateSkuStatusReqBO.getSupplierId()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","铺货商Id[supplierId]不能为空");
		}
		if (null == updateSkuStatusReqBO.getStatus()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","单品状态[status]不能为空");
		}		
		UpdateSkuStatusRspBO rsp = new UpdateSkuStatusRspBO();
		try {
			// The status value is passed through as given; any non-null value is accepted here.
			skuMapper.updateSkuStateBatchByIds(updateSkuStatusReqBO.getSkuIds(), updateSkuStatusReqBO.getSupplierId(), updateSkuStatusReqBO.getUserId(), updateSkuStatusReqBO.getStatus(),null);
			rsp.setIsSuccess(true);
			rsp.setResultMsg("更新商品状态成功");
			return rsp;
		} catch (Exception e) {
			rsp.setIsSuccess(false);
			rsp.setResultMsg("更新商品状态失败");
			logger.error("更新商品状态业务服务出错", e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","更新商品状态业务服务出错");
		}
	}
}
