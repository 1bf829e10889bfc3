/*
 * Lombok @Data change-log row for a SKU: change and log ids, approval process instance and result,
 * plus the SKU name and type and its agreement's name and status.
 */
package com.elreno.commodity.busi.vo.supply;

import java.util.Date;

import lombok.Data;

@Data
public class BusiQryInfoChangeSkuLogRspVO {
	private Long skuId;
	private Long changeLogId;
	private Long changeId;
	private Long supplierId;
	private Long agreementId;
	private Byte skuLocation;
	private String procInstId;
	private Integer approveResult;
	private Date createTime;
	private String skuName;
	private Long commodityTypeId;
	private String agreementName;
	private Byte agreementStatus;
}
