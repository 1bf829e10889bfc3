/*
 * Lombok @Data request pairing a list of SKU ids with one status, a user and a supplier.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class UpdateSkuStatusReqBO {
	private List<Long> skuIds;
	private Long userId;
	private Long supplierId;
	private Integer status;
}
