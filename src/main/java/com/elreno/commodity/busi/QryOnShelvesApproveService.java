/*
 * Contract returning one page of on-shelf approval rows for a request carrying filters plus pageNo
 * and pageSize.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QryOnShelvesApproveService {
	RspPageBO<QryOnShelvesApproveRspBO> qryOnShelvesApprove(QryOnShelvesApproveReqBO qryOnShelvesApproveReqBO);
}
