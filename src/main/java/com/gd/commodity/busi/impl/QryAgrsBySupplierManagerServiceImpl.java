/*
 * Lists the agreements visible to a supplier-side manager as one page of rows. The caller's
 * request object is checked and given defaults. It is then filled with the user's authorised
 * organisation ids from the permission cache and handed, with a Page, to the agreement mapper,
 * after which the page totals and rows are copied into the response. When a material id is given,
 * matching agreement ids are first looked up through the SKU mapper, and the main query runs only
 * if any are found. The request is changed along the way, so a caller that reuses it sees the
 * altered fields.
 */
package com.gd.commodity.busi.impl;

import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;
import com.gd.commodity.busi.QryAgrsBySupplierManagerService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerRspBO;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.dao.SupplierAgreementSkuMapper;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 功能描述：查询供方经理名下协议列表
 */
public class QryAgrsBySupplierManagerServiceImpl implements QryAgrsBySupplierManagerService {


    private static final Logger logger = LoggerFactory.getLogger(QryAgrsBySupplierManagerServiceImpl.class);

    /**
     * Read once per instance, so changing the log level at runtime does not switch this class's
     * debug logging on or off.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;

    @Autowired
    private SupplierAgreementSkuMapper supplierAgreementSkuMapper;

    @Autowired
    private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;

    @Autowired
    private PermissionCacheService permissionCacheService;


    @Override
    public RspPageBO<QryAgrsByCurrManagerRspBO> qryAgrsBySupplierManage(QryAgrsByCurrManagerReqBO qryAgrsByCurrManagerReqBO) {
        // 入参日志打印
        if (isDebugEnabled) {
            logger.debug("查询我的协议列表业务服务入参：" + qryAgrsByCurrManagerReqBO.toString());
        }

        // step1输入检查
        if (null == qryAgrsByCurrManagerReqBO.getUserId()) {
            // Thrown before the try block, so it reaches the caller with its own code instead of
            // being wrapped as a generic service error.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
        }


        // A missing agreement source defaults to 1, and the default is written into the caller's
        // request object itself.
        if (null == qryAgrsByCurrManagerReqBO.getAgreementSrc()) {
            Byte agrSrc = 1;
            qryAgrsByCurrManagerReqBO.setAgreementSrc(agrSrc);
        }


        try {
            // 获取协议审核权限对应的授权机构
            DataPermissionBean dataPermissionBean = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.terraceAgreementCheck, qryAgrsByCurrManagerReqBO.getUserId());
            if (dataPermissionBean != null) {
                logger.debug("查询我的协议列表业务服务入参：" + dataPermissionBean.toString());
                Set<Long> set = dataPermissionBean.getAuthorisedOrgIds();
                // Only a non-empty set replaces the vendor department ids; with no permission data
                // or an empty set, whatever the caller sent is kept.
                if (set != null && !set.isEmpty()) {
                    List<Long> orgIds = new ArrayList<Long>(set);
                    qryAgrsByCurrManagerReqBO.setVendorDepartmentIds(orgIds);
                }
            }
            logger.debug("查询我的协议列表业务服务入参：" + qryAgrsByCurrManagerReqBO.getVendorDepartmentIds());
            //获取供方登录账户所在公司的公司ID
            Long supplierId = null;

            // Comparing from the literal side keeps a null flag from throwing; supplierId stays
            // null unless the flag is exactly "0".
            if ("0".equals(qryAgrsByCurrManagerReqBO.getIsprofess()))
                supplierId = qryAgrsByCurrManagerReqBO.getCompanyId();

            // The user id is cleared after the permission lookup, so the request passed to the
            // mapper carries no user id.
            qryAgrsByCurrManagerReqBO.setUserId(null);


            // The same Page object goes to the mapper, and its totals are read afterwards to build
            // the response.
            Page<QryAgrsByCurrManagerReqBO> page = new Page<>(qryAgrsByCurrManagerReqBO.getPageNo(), qryAgrsByCurrManagerReqBO.getPageSize());

            List<QryAgrsByCurrManagerRspBO> results = new ArrayList<>();
            // 根据商品名称找协议
            if (!StringUtils.isEmpty(qryAgrsByCurrManagerReqBO.getMaterialId())) {
                List<Long> agreementIds = supplierAgreementSkuMapper.qryAgrIdsByIdAndMaterialName(supplierId, qryAgrsByCurrManagerReqBO.getMaterialId());
                // With no matching agreement ids the query is skipped, results stays the empty
                // list, and the response rows come back empty.
                if (!agreementIds.isEmpty()) {
                    results = supplierAgreementMapper.qryByManagerSelectCondition(page, qryAgrsByCurrManagerReqBO, agreementIds, supplierId);
                }
            } else {
                results = supplierAgreementMapper.qryByManagerSelectCondition(page, qryAgrsByCurrManagerReqBO, null, supplierId);
            }


            RspPageBO<QryAgrsByCurrManagerRspBO> rspPageBO = new RspPageBO<>();
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(qryAgrsByCurrManagerReqBO.getPageNo());
            rspPageBO.setRows(results);
            return rspPageBO;
        } catch (Exception e) {
            logger.error("查询我的协议列表业务服务失败", e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询我的协议列表业务服务失败");
        }
    }


    /**
     * 根据用户ID查询供方所在公司ID
     * 根据userId去用户信息查询关联的公司ID，这个公司ID就是我们需要的店铺货单位ID
     */
    private Long getUserSupplierId(Long userId) {
        // Returns null when the user service answers with a code other than "0000"; any exception,
        // such as a null response, becomes a third-service-call error.
        try {
            SelectUserInfoByUserIdAndCompIdReqBO selectUserInfoAndCompIdReqBO = new SelectUserInfoByUserIdAndCompIdReqBO();
            selectUserInfoAndCompIdReqBO.setUserId(userId);
            SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompIdRspBO = selectUserInfoByUserIdAndCompIdBusiService.selectUserInfoByUserIdAndCompId(selectUserInfoAndCompIdReqBO);
            if (!"0000".equals(selectUserInfoByUserIdAndCompIdRspBO.getRespCode())) {
                return null;
            }
            return selectUserInfoByUserIdAndCompIdRspBO.getCompId();
        } catch (Exception e) {
            logger.error("查询启用协议业务服务根据用户查铺货单位信息失败" + e);
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "根据用户查铺货单位信息失败");
        }
    }
}
