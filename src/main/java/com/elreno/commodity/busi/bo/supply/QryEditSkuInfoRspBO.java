/*
 * Lombok @Data row joining a change id to a SKU's name and detail.
 */
package com.elreno.commodity.busi.bo.supply;

import lombok.Data;

@Data
public class QryEditSkuInfoRspBO {
	private Long changeId;
	private Long skuId;
	private Long supplierId;
	private Long agreementId;
	private String skuName;
	private String skuDetail;
}
