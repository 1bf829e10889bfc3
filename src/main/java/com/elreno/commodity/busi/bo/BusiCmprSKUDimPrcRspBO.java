/*
 * Lombok @Data reply bean: a Boolean login flag and a list of per-SKU price rows.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class BusiCmprSKUDimPrcRspBO {
	private Boolean isLogin;
	private List<BusiCmprSKUDimPrcRspInfo> busiCmprSKUDimPrcRspInfos;
}
