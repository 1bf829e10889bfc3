/*
 * Lombok @Data filter by supplier, agreement, SKU id, SKU name and Byte location.
 */
package com.elreno.commodity.busi.bo.supply;

import lombok.Data;

@Data
public class BusiQryInfoChangeSkuLogReqBO {
	private Long supplierId;
	private Long agreementId;
	private Long skuId;
	private String skuName;
	private Byte skuLocation;
}
