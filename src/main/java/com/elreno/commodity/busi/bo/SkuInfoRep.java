/*
 * Lombok @Data filter: user, SKU id list, supplier, status and approval flag.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class SkuInfoRep {
	private Long userId;
	private List<Long> skuIds;
	private Long supplierId;
	private Integer skuStatus;
	private Integer isApprove;
}
