/*
 * Returns one page of QryAgrsByCurrManagerRspBO rows for a request carrying pageNo, pageSize and
 * filters such as user, departments, company and material.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

/** 查询供方经理名下协议列表 */
public interface QryAgrsBySupplierManagerService {
    RspPageBO<QryAgrsByCurrManagerRspBO> qryAgrsBySupplierManage(QryAgrsByCurrManagerReqBO qryAgrsByCurrManagerReqBO);
}
