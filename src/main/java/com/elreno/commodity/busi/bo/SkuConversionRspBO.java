/*
 * Lombok @Data pair of a SKU id and its isShowSpec flag, as ExtSkuConversionMapper returns them.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class SkuConversionRspBO {
	private Long skuId;
	private Integer isShowSpec;
}
