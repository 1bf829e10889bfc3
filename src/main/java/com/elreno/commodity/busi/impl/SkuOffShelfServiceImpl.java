/*
 * Takes SKU ids for one supplier and starts one off-shelf approval workflow per SKU in a single
 * batch call. The first loop checks each SKU and builds its workflow request, and it fills two
 * maps keyed by SKU id with the SKU and its row data. The second loop goes over the process
 * instances that the workflow returns and uses those maps to build one log row per instance. It
 * then sets those SKUs to frozen status and batch-inserts the logs. Every exception leaves the
 * method as a BusinessException.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.SkuOffShelfService;
import com.elreno.commodity.busi.bo.SkuOffShelfReqBO;
import com.elreno.commodity.busi.bo.SkuOffShelfRspBO;
import com.elreno.commodity.busi.vo.SkuHandOffShelfVO;
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuOffShelveLogMapper;
import com.elreno.commodity.dao.SkuOnShelveLogMapper;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuOffShelveLog;
import com.elreno.workflow.bo.BpmStartBatchReqBO;
import com.elreno.workflow.bo.BpmStartBatchRspBO;
import com.elreno.workflow.bo.BpmStartBatchVO;
import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.busin.service.BpmStartBatchBusinService;
import com.quanovio.plugin.base.exception.BusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 *
 * 商品下架接口实现类
 *
 */
public class SkuOffShelfServiceImpl implements SkuOffShelfService {

	private static final Logger logger = LoggerFactory.getLogger(SkuOffShelfServiceImpl.class);
	/**
	 * The field initializer reads the logger level once per instance, so a later level change does
	 * not alter whether the debug line is written.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	@Autowired
	private SkuMapper skuMapper;
	@Autowired
	private BpmStartBatchBusinService bpmStartBatchBusinService;
	@Autowired
	private SkuOffShelveLogMapper skuOffShelveLogMapper;
	@Autowired
	private SkuOnShelveLogMapper skuOnShelveLogMapper;
	
	@Override
	public SkuOffShelfRspBO skuoffShelf(SkuOffShelfReqBO skuOffShelfReqBO) {

		if (isDebugEnabled) {
			logger.debug("商品下架业务服务入参：" + skuOffShelfReqBO.toString());
		}
		// userId feeds the applyer id, the workflow variables and each log row's creator, so it is
		// checked before any lookup; supplierId is not checked here.
		if (null == skuOffShelfReqBO.getUserId()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","商品下架业务服务用户ID[userId]不能为空");
		}
		SkuOffShelfRspBO rsp = new SkuOffShelfRspBO();
		try {
			List<Long> skuIdList = skuOffShelfReqBO.getSkuIdList();
			List<BpmStartReqBO> bpmStartReqBOS = new LinkedList<BpmStartReqBO>();
			BpmStartReqBO bpmStartReqBO = null;
			Map<String, Object> variables = null;
			// The map is keyed by the SKU id as a String, and the second loop looks entries up
			// with String.valueOf(businessId); both sides must keep the same key form or every
			// lookup misses.
			Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
			Map<String, Object> resultMap = null;
			Sku sku = null;
			Map<Long,Sku> skuIdAndSkuMap = new HashMap<Long,Sku>();
			if (skuIdList != null && skuIdList.size() > 0) {
				for (Long skuId : skuIdList) {
					// The checks run in order: the SKU is found, it has no on-shelf approval under
					// way, and its status is shelved. A failure on any SKU throws before the
					// workflow call, so no process starts for any SKU in the request.
					sku = skuMapper.selectBySkuIdAndSupplier(skuId, skuOffShelfReqBO.getSupplierId());
					if (sku == null) {
						throw new BusinessException(null, "商品[" + skuId + "]不存在");
					}
					if(skuOnShelveLogMapper.checkSkuApproveOnWay(skuId,skuOffShelfReqBO.getSupplierId())>0){
						throw new BusinessException(null, "商品[" + skuId + "]状态正处于审核中，请等待审核结果");
					}
					// A null skuStatus passes this check; only a non-null status other than
					// shelved is rejected.
					if(sku.getSkuStatus() != null && sku.getSkuStatus().intValue() != Constant.SKU_STATUS_SHELVED){
						throw new BusinessException(null, "所选商品[" + skuId + "]状态不正确，请返回重新选择");
					}
					skuIdAndSkuMap.put(skuId, sku);
					bpmStartReqBO = new BpmStartReqBO();
					variables = new HashMap<String, Object>();
					bpmStartReqBO.setApplyerId(skuOffShelfReqBO.getUserId());
					bpmStartReqBO.setBusinessTitle("下架");// 业务标题
					bpmStartReqBO.setBusinessType("11");
					bpmStartReqBO.setBusinessId(String.valueOf(skuId));
					bpmStartReqBO.setDetailUrl("11");// 详情路径
					bpmStartReqBO.setStartFlag("1");
					variables.put("supplierId", skuOffShelfReqBO.getSupplierId());
					variables.put("userId", skuOffShelfReqBO.getUserId());
					variables.put("skuId", skuId);
					variables.put("approveType", "11");
					variables.put("agreementId", skuOffShelfReqBO.getAgreementId());
					variables.put("agrLocation", sku.getSkuLocation());
					variables.put("userName", skuOffShelfReqBO.getUserName());
					// A null row here raises a NullPointerException on the next line, which the
					// catch turns into the generic failure message.
					resultMap = skuMapper.selectById(skuId, skuOffShelfReqBO.getSupplierId());
					variables.put("agreementSkuId", resultMap.get("AGREEMENT_SKU_ID"));
					bpmStartReqBO.setVariables(variables);
					bpmStartReqBOS.add(bpmStartReqBO);
					// The request's supplierId is stored in the row map so that the second loop
					// can copy it into each log row.
					resultMap.put("SUPPLIER_ID", skuOffShelfReqBO.getSupplierId());// 供应商id
					// If a SKU id appears twice, this entry is overwritten, but both workflow
					// requests stay in the batch.
					map.put(String.valueOf(skuId), resultMap);
				}

				if (bpmStartReqBOS.size() > 0) {
					BpmStartBatchReqBO bpmStartBatchReqBO = new BpmStartBatchReqBO();
					bpmStartBatchReqBO.setBpmStartReqBOS(bpmStartReqBOS);
					bpmStartBatchReqBO.setUserId(skuOffShelfReqBO.getUserId());
					BpmStartBatchRspBO bpmStartBatchRspBO = bpmStartBatchBusinService
							.bpmStartBatch(bpmStartBatchReqBO);
					// A null response or any respCode other than "0000" aborts before any status
					// change or log insert.
					if (bpmStartBatchRspBO == null) {
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用批量启动工作流业务服务【BpmStartBatchBusinService】出错:无应答！");
					} else if (!"0000".equals(bpmStartBatchRspBO.getRespCode())) {
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用批量启动工作流业务服务【BpmStartBatchBusinService】出错:" + bpmStartBatchRspBO.getRespDesc());
					}
					List<BpmStartBatchVO> bpmStartBatchVOs = bpmStartBatchRspBO.getBpmStartBatchVOs();
					if (bpmStartBatchVOs != null && bpmStartBatchVOs.size() > 0) {
						List<SkuOffShelveLog> logs=new ArrayList<>();
						SkuOffShelveLog skuOffShelveLog = null;
						// approveType, isDelete and createTime are shared by every log row in the
						// batch, so all rows carry one timestamp.
						Byte approveType = 1;
						Byte isDelete = 0;
						Date createTime = new Date();
						Map<String, Object> resMap = null;
						Long supplierId = 0l;
						SkuHandOffShelfVO skuHandOffShelfVO = new SkuHandOffShelfVO();
						List<Long> skuIds = new ArrayList<>();
						for (BpmStartBatchVO resvo : bpmStartBatchVOs) {
							Long businessId = resvo.getBusinessId();
							String procinstId = resvo.getProcinstId();
							skuOffShelveLog = new SkuOffShelveLog();
							// Declared per entry, so a row with a null AGREEMENT_ID or AGREEMENT_SKU_ID
							// carries null, never the previous entry's value.
							Long agreementId = null;
							Long agreementSkuId = null;
							skuOffShelveLog.setProcInstlId(procinstId);
							skuOffShelveLog.setSkuId(businessId);
							skuOffShelveLog.setApproveType(approveType);
							skuOffShelveLog.setIsDelete(isDelete);
							// The log rows follow the ids that the workflow returns, not the
							// request list. A returned id with no map entry keeps null agreement
							// ids and the previous supplierId, which starts at 0.
							resMap = map.get(String.valueOf(businessId));
							if (resMap != null) {
								if (null != resMap.get("AGREEMENT_ID")) {// 协议ID允许为空
									// The casts assume that the mapper yields Long for these
									// columns; any other numeric type throws ClassCastException,
									// which ends in the generic failure.
									agreementId = (Long) resMap.get("AGREEMENT_ID");
								}
								if (null != resMap.get("AGREEMENT_SKU_ID")) {// 协议商品ID允许为空
									agreementSkuId = (Long) resMap.get("AGREEMENT_SKU_ID");
								}
								supplierId = (Long) resMap.get("SUPPLIER_ID");// 供应商id
							}
							skuOffShelveLog.setAgreementId(agreementId);
							skuOffShelveLog.setAgreementSkuId(agreementSkuId);
							skuOffShelveLog.setSupplierId(supplierId);
							skuOffShelveLog.setCreateLoginId(skuOffShelfReqBO.getUserId());
							skuOffShelveLog.setCreateLoginName(skuOffShelfReqBO.getUserName());
							skuOffShelveLog.setCreateTime(createTime);
							skuOffShelveLog.setSoldOutReason(skuOffShelfReqBO.getSoldOutReason());// 下架原因
							// The location goes through its string form into Byte.valueOf, so it
							// must parse as a number from -128 to 127 or a NumberFormatException
							// is thrown.
							skuOffShelveLog.setSkuLocation(Byte.valueOf(skuIdAndSkuMap.get(businessId).getSkuLocation().toString()));
							logs.add(skuOffShelveLog);
							/***
							 * 商品下架的状态改为冻结状态
							 */
							skuIds.add(businessId);
						}
						// Holds the last entry's value. The first loop stores the request's supplierId
						// for every entry, so all entries carry the same value.
						skuHandOffShelfVO.setSupplierId(supplierId);
						skuHandOffShelfVO.setSkuIds(skuIds);
						/*
						 * 商品下架的状态改为冻结状态
						 */
						skuMapper.updateSkuStateOffShelfBySkuId(Constant.SKU_STATUS_FROZEN,
								skuOffShelfReqBO.getUserId(),skuHandOffShelfVO);
						skuOffShelveLogMapper.batchSkuOffShelveLog(logs);
					} else if (bpmStartBatchVOs == null || (bpmStartBatchVOs != null && bpmStartBatchVOs.size() == 0)) {
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用批量启动工作流业务服务【BpmStartBatchBusinService】未返回流程实例信息！");
					}
				}
			} else {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","商品信息集合[skus]不能为空");
			}
			// The counts report the size of the request list, not the number of process instances
			// that were returned.
			rsp.setFailCount(0);
			rsp.setRespDesc("下架成功");
			rsp.setSuccessCount(skuIdList.size());
			rsp.setTotalCount(skuIdList.size());
			return rsp;
		} catch (Exception e) {
			// A BusinessException with an empty code, such as those thrown with a null code for a
			// missing SKU or a wrong status, is rethrown with RSP_CODE_BUSI_SERVICE_ERROR and its
			// own message. Any other exception loses its message and gets the fixed failure text.
			logger.error("商品下架业务服务出错："+e);
			String resultCode = "";
			if (e instanceof BusinessException) {
				if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
					resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
				} else {
					resultCode = ((BusinessException) e).getMsgCode();
				}
				throw new BusinessException(resultCode, e.getMessage());
			}else{
			    throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","商品下架业务服务失败");
            }
		}
	}
}
