/*
 * Builds one page of SKUs that wait for on-shelf approval by a given user under a supplier
 * agreement, each tagged with its workflow task id. qryOnShelvesApprove checks the request and
 * loads the agreement and the user's approval tasks. It narrows the task SKUs by the isShowSpec
 * flag, then runs a paged SKU query through skuMapper. resolveRsp and getOnShelvesApproveRspBO
 * turn each returned row into a response object, adding catalog names, the isShowSpec value and
 * packing parameters. The agreement's account and department are then copied onto every row.
 */
package com.elreno.commodity.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.elreno.commodity.busi.bo.SkuConversionRspBO;
import com.elreno.commodity.busi.vo.QryOnShelvesApproveRspVO;
import com.elreno.commodity.dao.CatalogCommodityTypeMapper;
import com.elreno.commodity.dao.CommodityGuideCatalogMapper;
import com.elreno.commodity.dao.ExtSkuConversionMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuOnShelveLogMapper;
import com.elreno.commodity.po.CatalogCommodityType;
import com.elreno.commodity.po.Sku;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.workflow.task.busin.service.QryTodoTaskProcInstMapBusiService;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapReqBO;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapRspBO;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.po.SupplierAgreement;
import com.quanovio.commodity.dao.SkuOnShelveApprTaskMapper;
import com.quanovio.commodity.dao.po.SkuOnShelveApprTask;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.common.util.MoneyUtils;
import com.quanovio.plugin.db.Page;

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
 * 查询商品上架审批商品列表业务服务实现<br>
 */

public class QryOnShelvesApproveServiceImpl implements QryOnShelvesApproveService {

    /**
     * Shared by every method here; the catch blocks log the full exception through it before
     * rethrowing.
     */
    private static final Logger logger = LoggerFactory.getLogger(QryOnShelvesApproveServiceImpl.class);

    /**
     * Read once when the instance is created, so later changes to the logger level do not switch
     * the two debug dumps on or off.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    // 工作流查询待办任务与流程实例id关联的map服务
    private QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService;
    // 商品上下架日志表
    private SkuOnShelveLogMapper skuOnShelveLogMapper;

    private SkuMapper skuMapper;

    private CatalogCommodityTypeMapper catalogCommodityTypeMapper;

    private CommodityGuideCatalogMapper commodityGuideCatalogMapper;

	private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;
	/**
	 * The three mappers from here on are injected by Spring directly into the fields and have no
	 * setters.
	 */
	@Autowired
    private SkuOnShelveApprTaskMapper skuOnShelveApprTaskMapper;
    @Autowired
    private SupplierAgreementMapper agreementMapper;
    @Autowired
    private ExtSkuConversionMapper extSkuConversionMapper;

    public void setCatalogCommodityTypeMapper(CatalogCommodityTypeMapper catalogCommodityTypeMapper) {
		this.catalogCommodityTypeMapper = catalogCommodityTypeMapper;
	}

	public void setQryTodoTaskProcInstMapBusiService(QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService) {
        this.qryTodoTaskProcInstMapBusiService = qryTodoTaskProcInstMapBusiService;
    }
    public void setSkuOnShelveLogMapper(SkuOnShelveLogMapper skuOnShelveLogMapper) {
        this.skuOnShelveLogMapper = skuOnShelveLogMapper;
    }
    
    public void setSkuMapper(SkuMapper skuMapper) {
		this.skuMapper = skuMapper;
	}

	public void setCommodityGuideCatalogMapper(CommodityGuideCatalogMapper commodityGuideCatalogMapper) {
		this.commodityGuideCatalogMapper = commodityGuideCatalogMapper;
	}

	public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
		this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
	}

	/**
	 * 查询商品上架审批商品列表<br>
	 */

	@Override
	public RspPageBO<QryOnShelvesApproveRspBO> qryOnShelvesApprove(QryOnShelvesApproveReqBO qryOnShelvesApproveReqBO) {
		if (isDebugEnabled) {
            logger.debug("查询商品上架审批商品列表业务服务入参：" + qryOnShelvesApproveReqBO.toString());
        }  
		// Checked before the try block, so this exception reaches the caller without being
		// rewrapped; userId is also turned into a string for the task lookup.
		if (null == qryOnShelvesApproveReqBO.getUserId()){
        	throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户Id[userId]不能为空");
		}
        // Only flag 0 makes agreementId mandatory; with any other flag a null agreementId still
        // goes on to the agreement and task lookups.
        if (qryOnShelvesApproveReqBO.getFlag() == 0){
            if (qryOnShelvesApproveReqBO.getAgreementId() == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "协议Id[agreementId]不能为空");
            }
        }
        // Only plain space characters are removed, so "AB C D" becomes "ABCD". The request object
        // itself is changed, and it is the object later passed to the SKU query.
        if (!StringUtils.isEmpty(qryOnShelvesApproveReqBO.getBrandName())){
            qryOnShelvesApproveReqBO.setBrandName(qryOnShelvesApproveReqBO.getBrandName().replaceAll(" ",""));
        }
        if (!StringUtils.isEmpty(qryOnShelvesApproveReqBO.getSkuName())){
            qryOnShelvesApproveReqBO.setSkuName(qryOnShelvesApproveReqBO.getSkuName().replaceAll(" ",""));
        }
		// 定义返回结果
        RspPageBO<QryOnShelvesApproveRspBO> rspPageBO = new RspPageBO<>();
		// 分页信息
        Page<QryOnShelvesApproveRspVO> page = new Page<QryOnShelvesApproveRspVO>(qryOnShelvesApproveReqBO.getPageNo(), qryOnShelvesApproveReqBO.getPageSize());
		
		try {
            // The agreement supplies the supplier id that scopes the conversion lookups and the
            // SKU query. It also supplies the unit account and vendor department copied onto every
            // row. Without an agreement the supplier id stays null, and no SKU row matches.
            SupplierAgreement agreement = agreementMapper.selectByOrgId(qryOnShelvesApproveReqBO.getAgreementId());
            Long supplierId = agreement == null ? null : agreement.getSupplierId();
            // The timing logs around each step print epoch milliseconds; subtracting start from
            // end gives each step's duration.
            logger.info("查询工作流时间Start：" + new Date().getTime());
            // Returns the tasks for this agreement that are pending for this user; each task
            // carries a skuId and a taskId.
            List<SkuOnShelveApprTask> skuOnShelveApprTaskList = skuOnShelveApprTaskMapper.selectSkuOnShelveApprTaskByAgreementId(qryOnShelvesApproveReqBO.getAgreementId(),qryOnShelvesApproveReqBO.getUserId().toString());
            logger.info("查询工作流时间end：" + new Date().getTime());
            // Left empty when no catalogId is given, and passed to the SKU query in that state.
            List<Long> commodityTypeIds=new LinkedList<Long>();
            
            // 增加按照品类ID查询条件
            if (null != qryOnShelvesApproveReqBO.getCatalogId()) {
				List<CatalogCommodityType> catalogs = catalogCommodityTypeMapper.selectByCatalogId(qryOnShelvesApproveReqBO.getCatalogId());
				for (CatalogCommodityType catalogCommodityType : catalogs) {
					commodityTypeIds.add(catalogCommodityType.getCommodityTypeId());
				}
			}
			logger.info("根据类目查询类型ID时间：" + new Date().getTime());
			// 创建返回接收的VOlist集合
            List<QryOnShelvesApproveRspVO> qryOnShelvesApproveRspVOs = new ArrayList<>();
			// 创建业务返回出参的list
            List<QryOnShelvesApproveRspBO> qryOnShelvesApproveRspBO;
            List<Sku> skuList = new ArrayList<>();
            List<Long> skuIds = new ArrayList<>();
            List<Long> isShowSpecSkuIds = new ArrayList<>();
                // With no pending tasks, the response has totals and page number but no rows set.
                if (skuOnShelveApprTaskList != null && skuOnShelveApprTaskList.size() > 0) {
                    // Maps skuId to taskId for tagging result rows later. If two tasks share a
                    // skuId, the later task wins in the map, while skuIds keeps both entries.
                    Map<Long, String> taskMap = new HashMap<>();
                    for (SkuOnShelveApprTask skuOnShelveApprTask : skuOnShelveApprTaskList) {
                        taskMap.put(skuOnShelveApprTask.getSkuId(), skuOnShelveApprTask.getTaskId());
                        skuIds.add(skuOnShelveApprTask.getSkuId());
                    }
                    // The SKUs in these conversion rows, for the same supplier, are treated below
                    // as the show-spec SKUs.
                    List<SkuConversionRspBO> result = extSkuConversionMapper.qrySkuConversionIsShowSpec(skuIds,supplierId);
                    logger.info("获得skuid和taskId对应关系时间：" + new Date().getTime());
                    qryOnShelvesApproveRspVOs = new ArrayList<>();
                    qryOnShelvesApproveRspBO = new ArrayList<>();
                    if (result != null && result.size() > 0){
                        for (SkuConversionRspBO skuConversionRspBO : result){
                            isShowSpecSkuIds.add(skuConversionRspBO.getSkuId());
                        }
                    }
                    // isShowSpec 1 keeps only the task SKUs that appear in the conversion result.
                    // If the result is empty, the method returns at once with no rows.
                    if (qryOnShelvesApproveReqBO.getIsShowSpec() != null && qryOnShelvesApproveReqBO.getIsShowSpec() == 1) {
                        if (result == null || result.size() <= 0){
                            rspPageBO.setRecordsTotal(page.getTotalCount());
                            rspPageBO.setTotal(page.getTotalPages());
                            rspPageBO.setPageNo(qryOnShelvesApproveReqBO.getPageNo());
                            return rspPageBO;
                        }
                        for (SkuConversionRspBO skuConversionRspBO : result) {
                            Sku sku = new Sku();
                            sku.setSkuId(skuConversionRspBO.getSkuId());
                            skuList.add(sku);
                        }
                    }else if (qryOnShelvesApproveReqBO.getIsShowSpec() != null && qryOnShelvesApproveReqBO.getIsShowSpec() == 0) {
                        if (isShowSpecSkuIds != null && isShowSpecSkuIds.size() > 0) {
                            for (Long skuId : skuIds) {
                                if (!isShowSpecSkuIds.contains(skuId)) {
                                    Sku sku = new Sku();
                                    sku.setSkuId(skuId);
                                    skuList.add(sku);
                                }
                            }
                        } else {
                            for (SkuOnShelveApprTask skuOnShelveApprTask : skuOnShelveApprTaskList) {
                                Sku sku = new Sku();
                                sku.setSkuId(skuOnShelveApprTask.getSkuId());
                                skuList.add(sku);
                            }
                        }
                    }else {
                        for (SkuOnShelveApprTask skuOnShelveApprTask : skuOnShelveApprTaskList) {
                            Sku sku = new Sku();
                            sku.setSkuId(skuOnShelveApprTask.getSkuId());
                            skuList.add(sku);
                        }
                    }
                    // When filtering leaves no SKU (for example isShowSpec 0 with every task SKU
                    // in the result), no query runs. The rows stay an empty list and the totals
                    // come from the unqueried page.
                    if(skuList != null && skuList.size() > 0){
                        String skuName = qryOnShelvesApproveReqBO.getSkuName();
                        if(skuName != null && !"".equals(skuName)){
                            // Each backslash in the name is doubled before the name reaches the
                            // SKU query: the regex matches one backslash and the replacement
                            // writes two, so a\b becomes a\\b.
                            int indexOf = skuName.indexOf('\\');
                            if(indexOf != -1){
                                String name = skuName.replaceAll("\\\\","\\\\\\\\");
                                qryOnShelvesApproveReqBO.setSkuName(name);
                            }
                        }
                        logger.info("分页查询SKU时间Start：" + new Date().getTime());
                        // The Sku objects carry only a skuId, and the query uses them as the set
                        // of allowed SKUs. The page object receives the total count and page count
                        // from this call.
                        qryOnShelvesApproveRspVOs = skuMapper.qryOnShelvesApprove(page, qryOnShelvesApproveReqBO, commodityTypeIds, skuList,supplierId);
                        logger.info("分页查询SKU时间end：" + new Date().getTime());
                        if (qryOnShelvesApproveRspVOs != null && qryOnShelvesApproveRspVOs.size() > 0) {
                            for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
                                // A row whose skuId has no task in the map gets a null taskId.
                                qryOnShelvesApproveRspVO.setTaskId(taskMap.get(qryOnShelvesApproveRspVO.getSkuId()));
                            }
                        }
                        logger.info("封装响应数据时间Start：" + new Date().getTime());
                        qryOnShelvesApproveRspBO = this.resolveRsp(qryOnShelvesApproveRspVOs,supplierId);
                        logger.info("封装响应数据时间end：" + new Date().getTime());
                        logger.info("封装查询协议时间Start：" + new Date().getTime());
                        // Every row gets the same agreement account and department values,
                        // whatever supplier or agreement id the row itself holds.
                        for (QryOnShelvesApproveRspBO bo : qryOnShelvesApproveRspBO) {
                            bo.setUnitAccountId(agreement.getUnitAccountId());
                            bo.setUnitAccountName(agreement.getUnitAccountName());
                            bo.setVendorDepartmentId(agreement.getVendorDepartmentId());
                            bo.setVendorDepartmentName(agreement.getVendorDepartmentName());
                        }
                    }
                    rspPageBO.setRecordsTotal(page.getTotalCount());
                    rspPageBO.setTotal(page.getTotalPages());
                    rspPageBO.setPageNo(qryOnShelvesApproveReqBO.getPageNo());
                    rspPageBO.setRows(qryOnShelvesApproveRspBO);
                    if (isDebugEnabled) {
                        logger.debug("查询商品上架审批商品列表业务服务出参：" + qryOnShelvesApproveReqBO.toString());
                    }
                    return rspPageBO;
                }else {
                    rspPageBO.setRecordsTotal(page.getTotalCount());
                    rspPageBO.setTotal(page.getTotalPages());
                    rspPageBO.setPageNo(qryOnShelvesApproveReqBO.getPageNo());
                    return rspPageBO;
                }
		} catch (Exception e) {
			logger.error("查询商品上架审批商品列表业务服务失败", e);
			String resultCode = "";
			if (e instanceof BusinessException) {
				if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
					resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
				} else {
					resultCode = ((BusinessException) e).getMsgCode();
				}
				throw new BusinessException(resultCode, e.getMessage());
			} else {
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询商品上架审批商品列表业务服务失败");
			}
		}
	}
	
	/**
	 * 调用工作流查询待办任务与流程实例id关联的map服务<br>
	 *
	 */
	@SuppressWarnings("unused")
	private QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInst(QueryTodoTaskProcInstMapReqBO queryTodoTaskProcInstMapReqBO) {

		try {
			return qryTodoTaskProcInstMapBusiService.queryTodoTaskProcInstMapA(queryTodoTaskProcInstMapReqBO);
		} catch (Exception e) {
			logger.error("调用工作流查询待办任务与流程实例id关联的map服务失败" + e);
			throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用工作流查询待办任务与流程实例id关联的map服务失败");
		}
	}
	
	/**
	 * 封装出参<br>
	 *
	 */
	private List<QryOnShelvesApproveRspBO> resolveRsp(List<QryOnShelvesApproveRspVO> qryOnShelvesApproveRspVOs,Long supplierId) throws Exception {
		// An empty input list returns an empty list without running either lookup query.
		List<QryOnShelvesApproveRspBO> qryOnShelvesApproveRspBOs = new ArrayList<>();
		List<Long> skuIds = new ArrayList<>();
		Map<Long, SkuConversionRspBO> skuConversionRspBOMap = new HashMap<>();
		if (!qryOnShelvesApproveRspVOs.isEmpty()){
			List<Long> commodityTypeIds = new LinkedList<>();
			for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
				commodityTypeIds.add(qryOnShelvesApproveRspVO.getCommodityTypeId());
				skuIds.add(qryOnShelvesApproveRspVO.getSkuId());
			}
			// Two batch queries cover all rows at once: one gets catalog names for the rows'
			// commodity type ids, the other gets conversion rows for their skuIds under the
			// supplier.
			List<Map<String, Object>> catalogMaps = commodityGuideCatalogMapper.selectCatalogNameBatByTypeIdAndLocation(commodityTypeIds);
			List<SkuConversionRspBO> skuConversionRspBOs = extSkuConversionMapper.qrySkuConversionByIds(skuIds,supplierId);
			if (skuConversionRspBOs != null && skuConversionRspBOs.size() > 0){
				for (SkuConversionRspBO skuConversionRspBO : skuConversionRspBOs){
					// If the conversion query returns two rows for one skuId, the later one
					// replaces the earlier in the map.
					skuConversionRspBOMap.put(skuConversionRspBO.getSkuId(),skuConversionRspBO);
				}
			}
			for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
				QryOnShelvesApproveRspBO qryOnShelvesApproveRspBO = new QryOnShelvesApproveRspBO();
				qryOnShelvesApproveRspBO = getOnShelvesApproveRspBO(qryOnShelvesApproveRspBO,qryOnShelvesApproveRspVO );
				// Each response row scans the whole catalog list, so the cost is rows times
				// catalog entries. Every entry whose commodityTypeId equals the row's overwrites
				// the three names, so the last match wins.
				if (!catalogMaps.isEmpty()) {
					for (Map<String, Object> map : catalogMaps) {
						if (map.get("commodityTypeId").equals(qryOnShelvesApproveRspVO.getCommodityTypeId())) {
							qryOnShelvesApproveRspBO.setFirstCatalogName((String) map.get("firstCatalogName"));
							qryOnShelvesApproveRspBO.setSecondCatalogName((String) map.get("secondCatalogName"));
							qryOnShelvesApproveRspBO.setThirdCatalogName((String) map.get("thirdCatalogName"));
						}
					}
				}
				if (skuConversionRspBOMap != null){
					SkuConversionRspBO skuConversionRspBO = skuConversionRspBOMap.get(qryOnShelvesApproveRspBO.getSkuId());
					// Rows with no conversion entry keep isShowSpec unset rather than getting a
					// default.
					if (skuConversionRspBO != null){
						qryOnShelvesApproveRspBO.setIsShowSpec(skuConversionRspBO.getIsShowSpec());
					}
				}
				qryOnShelvesApproveRspBOs.add(qryOnShelvesApproveRspBO);
			}
		}
		return qryOnShelvesApproveRspBOs;
	}
	
	/**
	 * 封装出参<br>
	 *
	 */
	private QryOnShelvesApproveRspBO getOnShelvesApproveRspBO(QryOnShelvesApproveRspBO qryOnShelvesApproveRspBO,
			QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO) throws Exception {
		// Copies the fields one to one, including the taskId already set on the VO from the task
		// map. The caller passes a new BO, so each row gets its own object.
		qryOnShelvesApproveRspBO.setBrandName(qryOnShelvesApproveRspVO.getBrandName());
		qryOnShelvesApproveRspBO.setCreateTime(qryOnShelvesApproveRspVO.getCreateTime());
		qryOnShelvesApproveRspBO.setFigure(qryOnShelvesApproveRspVO.getFigure());
        // The VO holds the market price as a Long, and MoneyUtils.Long2BigDecimal converts it to
        // the BigDecimal the response uses.
        qryOnShelvesApproveRspBO.setMarketPrice(MoneyUtils.Long2BigDecimal(qryOnShelvesApproveRspVO.getMarketPrice()));
		qryOnShelvesApproveRspBO.setModel(qryOnShelvesApproveRspVO.getModel());
		qryOnShelvesApproveRspBO.setSkuDetail(qryOnShelvesApproveRspVO.getSkuDetail());
		qryOnShelvesApproveRspBO.setSkuId(qryOnShelvesApproveRspVO.getSkuId());
		qryOnShelvesApproveRspBO.setSkuMainPicUrl(qryOnShelvesApproveRspVO.getSkuMainPicUrl());
		qryOnShelvesApproveRspBO.setSkuName(qryOnShelvesApproveRspVO.getSkuName());
		qryOnShelvesApproveRspBO.setSpec(qryOnShelvesApproveRspVO.getSpec());
		qryOnShelvesApproveRspBO.setTexture(qryOnShelvesApproveRspVO.getTexture());
		qryOnShelvesApproveRspBO.setTaskId(qryOnShelvesApproveRspVO.getTaskId());
		qryOnShelvesApproveRspBO.setSupplierId(qryOnShelvesApproveRspVO.getSupplierId());
		qryOnShelvesApproveRspBO.setAgreementId(qryOnShelvesApproveRspVO.getAgreementId());
		qryOnShelvesApproveRspBO.setAgreementSkuId(qryOnShelvesApproveRspVO.getAgreementSkuId());
		// packParam is a JSON text that can hold up to five packing values; a null or empty value
		// leaves all five unset.
		String packParam = qryOnShelvesApproveRspVO.getPackParam();
		if (packParam != null && !"".equals(packParam)) {
			logger.debug("aaaaaaaaa" + packParam + ":" + qryOnShelvesApproveRspVO.getSkuId());
			JSONObject parseObject = JSONObject.parseObject(packParam);
			// Spring's StringUtils.isEmpty(Object) is true for null or "", so a key present with
			// an empty value is skipped and that field stays unset. The same check applies to each
			// of the five keys.
			if (parseObject.containsKey("packParamLong") && !StringUtils.isEmpty(parseObject.get("packParamLong"))) {
				qryOnShelvesApproveRspBO.setPackParamLong((String)parseObject.get("packParamLong"));
			}
			if (parseObject.containsKey("packParamWide") && !StringUtils.isEmpty(parseObject.get("packParamWide"))) {
				qryOnShelvesApproveRspBO.setPackParamWide((String)parseObject.get("packParamWide"));
			}
			if (parseObject.containsKey("packParamHigh") && !StringUtils.isEmpty(parseObject.get("packParamHigh"))) {
				qryOnShelvesApproveRspBO.setPackParamHigh((String)parseObject.get("packParamHigh"));
			}
			if (parseObject.containsKey("packParamWeight") && !StringUtils.isEmpty(parseObject.get("packParamWeight"))) {
				qryOnShelvesApproveRspBO.setPackParamWeight((String)parseObject.get("packParamWeight"));
			}
			if (parseObject.containsKey("packParamList") && !StringUtils.isEmpty(parseObject.get("packParamList"))){
				qryOnShelvesApproveRspBO.setPackParamList((String)parseObject.get("packParamList"));
			}

		}
		return qryOnShelvesApproveRspBO;
	}
}
