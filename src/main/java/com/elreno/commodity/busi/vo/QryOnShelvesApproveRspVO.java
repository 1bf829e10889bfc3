/*
 * Lombok @Data row type that SkuMapper.qryOnShelvesApprove returns, with SKU, price, picture,
 * agreement and task fields.
 */
package com.elreno.commodity.busi.vo;

import java.util.Date;

import lombok.Data;

@Data
public class QryOnShelvesApproveRspVO {
	private Long skuId;
	private String skuName;
	private Long commodityTypeId;
	private String brandName;
	private Date createTime;
	private String figure;
	/**
	 * Long here; the reply bean QryOnShelvesApproveRspBO types marketPrice as BigDecimal.
	 */
	private Long marketPrice;
	private String model;
	private String skuDetail;
	private String skuMainPicUrl;
	private String spec;
	private String texture;
	private String taskId;
	private Long supplierId;
	private Long agreementId;
	private Long agreementSkuId;
	private String packParam;
}
