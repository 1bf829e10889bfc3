/*
 * One approval log row: the SKU and supplier, creator and last updater with their times, a delete
 * flag, the approver, the approval type, a note and an attachment.
 */
package com.quanovio.commodity.dao.po;

import java.util.Date;

import lombok.Data;

/** 电子超市商品审批日志 */
@Data
public class ElecSkuApproveLogPO {
	private Date createTime;
	private Long skuId;
	private Long createLoginId;
	private Long supplierId;
	private Integer isDelete;
	private Long updateLoginId;
	private Date updateTime;
	private String approver;
	private Integer approveType;
	private String operateContent;
	private String attachment;
}
