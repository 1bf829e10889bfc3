/*
 * Lombok @Data pair of a supplier and its SKU ids, passed whole to
 * SkuMapper.updateSkuStateOffShelfBySkuId.
 */
package com.elreno.commodity.busi.vo;

import java.util.List;

import lombok.Data;

@Data
public class SkuHandOffShelfVO {
	private Long supplierId;
	private List<Long> skuIds;
}
