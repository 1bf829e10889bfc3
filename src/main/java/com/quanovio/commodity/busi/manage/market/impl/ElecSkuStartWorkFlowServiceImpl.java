/*
 * Starts an approval workflow for one SKU, then writes an approval log row for it. operType picks
 * approveType: 2 gives 5 and any other value gives 0, and that number becomes the workflow
 * business type, a process variable and the log's approveType. The start goes through the batch
 * workflow service with a one-item list. A null reply, or any code but "0000", throws
 * BusinessException before the insert, so a log row is written only after a successful start.
 */
package com.quanovio.commodity.busi.manage.market.impl;

import com.elreno.workflow.bo.BpmStartBatchReqBO;
import com.elreno.workflow.bo.BpmStartBatchRspBO;
import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.busin.service.BpmStartBatchBusinService;
import com.quanovio.commodity.busi.manage.market.ElecSkuStartWorkFlowService;
import com.quanovio.commodity.busi.manage.market.bo.ElecSkuStartWorkFlowReqBO;
import com.quanovio.commodity.common.exception.BusinessException;
import com.quanovio.commodity.dao.ElecSkuApproveLogMapper;
import com.quanovio.commodity.dao.po.ElecSkuApproveLogPO;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *   @description 电子超市商品启动审批流程：恢复上架(2)、恢复草稿(3)，并记录审批日志
 */
@Service("elecSkuStartWorkFlowService")
public class ElecSkuStartWorkFlowServiceImpl implements ElecSkuStartWorkFlowService {

	private static final Logger logger = LoggerFactory.getLogger(ElecSkuStartWorkFlowServiceImpl.class);

	/**
	 * Read once when the bean is built, so later log level changes do not switch the input debug
	 * line on or off.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();

	@Autowired
	private BpmStartBatchBusinService bpmStartBatchBusinService;

	@Autowired
	private ElecSkuApproveLogMapper elecSkuApproveLogMapper;

	@Override
	public void elecSkuStartWorkFlow(ElecSkuStartWorkFlowReqBO reqBO) {
		if(isDebugEnabled){
			logger.debug("电子超市商品启动审批流程服务入参:"+reqBO.toString());
		}
		// 审批类型与 ElecSkuOffOrOnShelveServiceImpl 一致：恢复上架 5，恢复草稿 0
		int approveType = reqBO.getOperType().byteValue() == 2 ? 5 : 0;
		BpmStartReqBO bpmStartReqBO = new BpmStartReqBO();
		bpmStartReqBO.setApplyerId(reqBO.getUserId());
		// For example, operType 2 gives the title 恢复上架 and business type "5"; operType 3 gives
		// 恢复草稿 and "0".
		bpmStartReqBO.setBusinessTitle(approveType == 5 ? "恢复上架" : "恢复草稿");
		bpmStartReqBO.setBusinessType(String.valueOf(approveType));
		// String.valueOf turns a null skuId into the text "null" rather than throwing.
		bpmStartReqBO.setBusinessId(String.valueOf(reqBO.getSkuId()));
		bpmStartReqBO.setStartFlag("1");
		Map<String, Object> variables = new HashMap<String, Object>();
		variables.put("supplierId", reqBO.getSupplierId());
		variables.put("userId", reqBO.getUserId());
		variables.put("skuId", reqBO.getSkuId());
		variables.put("approveType", String.valueOf(approveType));
		variables.put("userName", reqBO.getUserName());
		bpmStartReqBO.setVariables(variables);
		BpmStartBatchReqBO bpmStartBatchReqBO = new BpmStartBatchReqBO();
		// Collections.singletonList gives a fixed one-element list, so the batch always holds
		// exactly this SKU's request.
		bpmStartBatchReqBO.setBpmStartReqBOS(Collections.singletonList(bpmStartReqBO));
		bpmStartBatchReqBO.setUserId(reqBO.getUserId());
		BpmStartBatchRspBO rspBO = bpmStartBatchBusinService.bpmStartBatch(bpmStartBatchReqBO);
		// The error message appends 无应答！ for a null reply, or else the reply's own description.
		if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "调用批量启动工作流业务服务【BpmStartBatchBusinService】出错:"
					+ (rspBO == null ? "无应答！" : rspBO.getRespDesc()));
		}
		ElecSkuApproveLogPO logPO = new ElecSkuApproveLogPO();
		// One Date serves as both create and update time, so the two hold the same instant.
		Date now = new Date();
		logPO.setSkuId(reqBO.getSkuId());
		logPO.setSupplierId(reqBO.getSupplierId());
		logPO.setApproveType(approveType);
		logPO.setOperateContent(reqBO.getOperateContent());
		logPO.setAttachment(reqBO.getAttachment());
		logPO.setApprover(reqBO.getUserName());
		logPO.setIsDelete(0);
		logPO.setCreateLoginId(reqBO.getUserId());
		logPO.setCreateTime(now);
		logPO.setUpdateLoginId(reqBO.getUserId());
		logPO.setUpdateTime(now);
		elecSkuApproveLogMapper.insert(logPO);
	}
}
