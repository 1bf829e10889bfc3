/*
 * Lombok @Data request bean naming the SKU, its commodity type and the user.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class BusiCmprSKUDimPrcReqBO {
	private Long skuId;
	private Long commodityTypeId;
	private Long userId;
}
