/*
 * Carries a batch of SKU ids with an operation code, note, attachment, operator and supplier;
 * Lombok @Data generates its accessors.
 */
package com.quanovio.commodity.busi.manage.market.web.bo;

import java.util.List;

import lombok.Data;

/** 电子超市商品下架、删除、恢复上架、恢复草稿入参（operateType 0/1/2/3） */
@Data
public class ElecSkuOffOrOnShelveReqBO {
	private Byte operateType;
	private List<Long> skuIds;
	private String operateContent;
	private String attachment;
	private Long userId;
	private String userName;
	private Long supplierId;
}
