/*
 * Lombok @Data request for one SKU; ElecSkuStartWorkFlowServiceImpl maps operType 2 to approval
 * type 5 and any other value to 0.
 */
package com.quanovio.commodity.busi.manage.market.bo;

import lombok.Data;

/** 电子超市商品启动审批流程入参 */
@Data
public class ElecSkuStartWorkFlowReqBO {
	private String attachment;
	private String operateContent;
	private Byte operType;
	private Long skuId;
	private Long userId;
	private String userName;
	private Long supplierId;
}
