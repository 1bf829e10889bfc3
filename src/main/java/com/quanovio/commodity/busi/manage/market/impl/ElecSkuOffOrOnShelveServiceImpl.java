/*
 * Applies one of four bulk actions to a list of skus, chosen by operateType 0 to 3. The single
 * method first validates the request. It then maps the type to a target sku status, a log approve
 * type and, for type 3 only, an approval flag, and walks the ids. Types 0 and 1 insert one
 * approval log row per sku. Types 2 and 3 first check the audit levels of the skus' commodity
 * types and, if none is 2, start a workflow for each sku. Every run that is not refused ends with
 * one batch status update through SkuMapper.
 */
package com.quanovio.commodity.busi.manage.market.impl;

import com.quanovio.commodity.busi.manage.market.ElecSkuStartWorkFlowService;
import com.quanovio.commodity.busi.manage.market.bo.ElecSkuStartWorkFlowReqBO;
import com.quanovio.commodity.busi.manage.market.web.ElecSkuOffOrOnShelveService;
import com.quanovio.commodity.busi.manage.market.web.bo.ElecSkuOffOrOnShelveReqBO;
import com.quanovio.commodity.busi.manage.market.web.bo.ElecSkuOffOrOnShelveRspBO;
import com.quanovio.commodity.common.exception.BusinessException;
import com.quanovio.commodity.dao.CommodityTypeLevelMapper;
import com.quanovio.commodity.dao.ElecSkuApproveLogMapper;
import com.quanovio.commodity.dao.SkuMapper;
import com.quanovio.commodity.dao.po.ElecSkuApproveLogPO;
import com.quanovio.commodity.dao.po.Sku;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *   @description   电子超市商品列表 商品下架,删除,恢复上架,恢复草稿
 */
@Service("elecSkuOffOrOnShelveService")
public class ElecSkuOffOrOnShelveServiceImpl implements
ElecSkuOffOrOnShelveService {
	
	private static final Logger logger = LoggerFactory.getLogger(ElecSkuOffOrOnShelveServiceImpl.class);
	/**
	 * Read once when the instance is built, so a log level changed at runtime is not picked up by
	 * this service.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	@Autowired 
	private ElecSkuApproveLogMapper elecSkuApproveLogMapper;
	
	@Autowired
	private ElecSkuStartWorkFlowService elecSkuStartWorkFlowService;
	
	@Autowired
	private SkuMapper skuMapper;
	
	@Autowired
	private CommodityTypeLevelMapper commodityTypeLevelMapper;

	@Override
	public ElecSkuOffOrOnShelveRspBO skuOffOrOnShelve(
			ElecSkuOffOrOnShelveReqBO elecSkuOffOrOnShelveReqBO) {
		if(isDebugEnabled){
			// The request's toString is only built when debug is on.
			logger.debug("电子超市下架或恢复上架服务入参:"+elecSkuOffOrOnShelveReqBO.toString());
		}
		// Checked first because every later branch calls byteValue on operateType and would fail
		// on null.
		if(elecSkuOffOrOnShelveReqBO.getOperateType()==null){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","参数【operateType】必填");
		}
		if(elecSkuOffOrOnShelveReqBO.getSkuIds()==null||elecSkuOffOrOnShelveReqBO.getSkuIds().size()==0){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","参数【skuIds】必填");
		}
		// The reason text is required for types 0, 1 and 2; type 3 may omit it.
		if(elecSkuOffOrOnShelveReqBO.getOperateType().byteValue()!=3){
			if(elecSkuOffOrOnShelveReqBO.getOperateContent()==null){
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","操作原因【operateContent】必填");
			}
		}
		// The sentinels -1 and null never reach the update, because any type other than 0 to 3
		// throws before the loop. For example, type 1 gives skuStatus 5 and approveType 4, and
		// isApprove stays null.
		int skuStatus = -1;//商品状态
		int approveType = -1;//审批类型
		Integer isApprove = null;//审批状态
		    //商品下架
			if(elecSkuOffOrOnShelveReqBO.getOperateType().byteValue()==0){
				skuStatus = 2;
				approveType = 6;
			//商品删除	
			}else if(elecSkuOffOrOnShelveReqBO.getOperateType().byteValue()==1){
				skuStatus = 5;
				approveType = 4;
			//商品恢复上架（驳回的商品进行恢复）
			}else if(elecSkuOffOrOnShelveReqBO.getOperateType().byteValue()==2){
				skuStatus = 1;
				approveType = 5;	
			//商品恢复草稿（草稿、审批中、删除、下架）	
			}else if(elecSkuOffOrOnShelveReqBO.getOperateType().byteValue()==3){
				skuStatus = 1;
				approveType = 0;
				isApprove = 0;//未提审
			}else{
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","参数【operateType】不合法");
			}
		List<Long> skuIds = elecSkuOffOrOnShelveReqBO.getSkuIds();	
		ElecSkuOffOrOnShelveRspBO elecSkuOffOrOnShelveRspBO = new ElecSkuOffOrOnShelveRspBO();
		// Ids are handled in list order, so log rows or workflow starts happen one sku at a time
		// before the batch update.
		for(Long skuId : skuIds){
			//恢复上架、恢复草稿，走流程
			 if(elecSkuOffOrOnShelveReqBO.getOperateType().byteValue()==2||elecSkuOffOrOnShelveReqBO.getOperateType().byteValue()==3){
				 //查到商品列表对应的商品类型id
				 List<Sku> skuList = skuMapper.querycommodityTypeBySkuid(skuIds);
				 List<Long> listType = new ArrayList<>();
				 for(Sku sku : skuList){
					 Long commodityTypeId = sku.getCommodityTypeId();
					 listType.add(commodityTypeId);
				 }
				 //查出商品类型id对应的审核等级
				 List<Integer> auditLevelList = commodityTypeLevelMapper.selectByCommodityTypeIds(listType);
				 // Acts as a flag: 2 means some commodity type has audit level 2. For example,
				 // levels [1, 2, 1] set it to 2.
				 int i=0;
				 //如果有审核等级为2，则返回前台提示信息
				 if(auditLevelList!=null){
					 for(int auditLevel : auditLevelList){
						 if(auditLevel == 2){
							 i=2;
						 }
					 }
				 }
				//没有审核等级为2时正常走后续流程，否则直接提示该条数据不可上架
				if(i!=2){
					 ElecSkuStartWorkFlowReqBO elecSkuStartWorkFlowReqBO = new ElecSkuStartWorkFlowReqBO();
					 elecSkuStartWorkFlowReqBO.setAttachment(elecSkuOffOrOnShelveReqBO.getAttachment());
					 elecSkuStartWorkFlowReqBO.setOperateContent(elecSkuOffOrOnShelveReqBO.getOperateContent());
					 // The raw operateType (2 or 3) is passed on as the workflow's operation type.
					 elecSkuStartWorkFlowReqBO.setOperType(elecSkuOffOrOnShelveReqBO.getOperateType());
					 elecSkuStartWorkFlowReqBO.setSkuId(skuId);
					 elecSkuStartWorkFlowReqBO.setUserId(elecSkuOffOrOnShelveReqBO.getUserId());
					 elecSkuStartWorkFlowReqBO.setUserName(elecSkuOffOrOnShelveReqBO.getUserName());
					 elecSkuStartWorkFlowReqBO.setSupplierId(elecSkuOffOrOnShelveReqBO.getSupplierId());
					 elecSkuStartWorkFlowService.elecSkuStartWorkFlow(elecSkuStartWorkFlowReqBO);	
				}else {
					elecSkuOffOrOnShelveRspBO.setRespDesc("商品列表中含有商品类型等级为【不可以上】的商品");
					elecSkuOffOrOnShelveRspBO.setRespCode("8888");
					// Returns with code 8888 and skips the batch update.
					return elecSkuOffOrOnShelveRspBO;
				}
				
			 }
			 else{
				 //下架、删除商品，记录审批日志
				 ElecSkuApproveLogPO elecSkuApproveLogPO = new ElecSkuApproveLogPO();
				 // Both timestamps come from separate new Date() calls, so they can differ by a
				 // few milliseconds.
				 elecSkuApproveLogPO.setCreateTime(new Date());
				 elecSkuApproveLogPO.setSkuId(skuId);
				 elecSkuApproveLogPO.setCreateLoginId(elecSkuOffOrOnShelveReqBO.getUserId());
				 elecSkuApproveLogPO.setSupplierId(elecSkuOffOrOnShelveReqBO.getSupplierId());
				 elecSkuApproveLogPO.setIsDelete(0);
				 elecSkuApproveLogPO.setUpdateLoginId(elecSkuOffOrOnShelveReqBO.getUserId());
				 elecSkuApproveLogPO.setUpdateTime(new Date());
				 elecSkuApproveLogPO.setApprover(elecSkuOffOrOnShelveReqBO.getUserName());
				 elecSkuApproveLogPO.setApproveType(approveType);
				 elecSkuApproveLogPO.setOperateContent(elecSkuOffOrOnShelveReqBO.getOperateContent());
				 // Left unset when absent, so the log keeps the PO's default attachment.
				 if(null != elecSkuOffOrOnShelveReqBO.getAttachment()){
					 elecSkuApproveLogPO.setAttachment(elecSkuOffOrOnShelveReqBO.getAttachment());
				 }
				 // One log row per sku, written before the status update. If a later insert or the
				 // update throws, earlier rows are already written.
				 elecSkuApproveLogMapper.insert(elecSkuApproveLogPO);
			 }
		}
		// Reached only when the loop finishes without the 8888 return. All ids are updated in one
		// batch, with the caller's user id, so a refused batch keeps its statuses.
		skuMapper.updateSkuStateBatchByIds(elecSkuOffOrOnShelveReqBO.getSkuIds(),elecSkuOffOrOnShelveReqBO.getSupplierId(),elecSkuOffOrOnShelveReqBO.getUserId(),skuStatus,isApprove);
		// Reached for every type that completes, with no count of affected rows checked.
		elecSkuOffOrOnShelveRspBO.setRespCode("0000");
		elecSkuOffOrOnShelveRspBO.setRespDesc("成功");
		return elecSkuOffOrOnShelveRspBO;
	}

}
