/*
 * Lombok @Data base reply extended with total, success and fail Integer counts.
 */
package com.elreno.commodity.busi.bo;

import com.quanovio.plugin.base.bo.RspBusiBaseBO;

import lombok.Data;

@Data
public class SkuOffShelfRspBO extends RspBusiBaseBO {
	private Integer totalCount;
	private Integer successCount;
	private Integer failCount;
}
