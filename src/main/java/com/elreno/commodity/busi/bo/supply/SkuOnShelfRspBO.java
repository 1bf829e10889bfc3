/*
 * Lombok @Data reply holding only a Boolean success flag.
 */
package com.elreno.commodity.busi.bo.supply;

import lombok.Data;

@Data
public class SkuOnShelfRspBO {
	private Boolean isSuccess;
}
