/*
 * Lombok @Data request: SKU id list, supplier and user.
 */
package com.elreno.commodity.busi.bo.supply;

import java.util.List;

import lombok.Data;

@Data
public class SkuOnShelfReqBO {
	private List<Long> skuIdList;
	private Long supplierId;
	private Long userId;
}
