/*
 * Lombok @Data request naming the operator, supplier, agreement, SKU ids and sold-out reason.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class SkuOffShelfReqBO {
	private Long userId;
	private String userName;
	private Long supplierId;
	private Long agreementId;
	private List<Long> skuIdList;
	private String soldOutReason;
}
