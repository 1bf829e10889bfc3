/*
 * Links a SKU id to its approval task id, kept as text.
 */
package com.quanovio.commodity.dao.po;

import lombok.Data;

/** 商品上架审批待办任务 */
@Data
public class SkuOnShelveApprTask {
	private Long skuId;
	private String taskId;
}
