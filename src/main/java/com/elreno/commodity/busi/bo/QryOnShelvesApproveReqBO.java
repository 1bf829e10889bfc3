/*
 * Lombok @Data paging request; the int pageNo and pageSize default to 0 when unset, beside
 * nullable filter fields.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class QryOnShelvesApproveReqBO {
	private Long userId;
	private Integer flag;
	private Long agreementId;
	private String brandName;
	private String skuName;
	private int pageNo;
	private int pageSize;
	private Long catalogId;
	private Integer isShowSpec;
}
