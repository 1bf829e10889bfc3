/*
 * Lombok @Data reply row for on-shelf approval, combining SKU details, package dimensions, three
 * catalog name levels, a spec display flag, and agreement, unit account and vendor department ids
 * and names.
 */
package com.elreno.commodity.busi.bo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class QryOnShelvesApproveRspBO {
	private Long skuId;
	private String skuName;
	private String brandName;
	private Date createTime;
	private String figure;
	/**
	 * BigDecimal here, while QryOnShelvesApproveRspVO types marketPrice as a Long.
	 */
	private BigDecimal marketPrice;
	private String model;
	private String skuDetail;
	private String skuMainPicUrl;
	private String spec;
	private String texture;
	private String taskId;
	private Long supplierId;
	private Long agreementId;
	private Long agreementSkuId;
	/**
	 * QryOnShelvesApproveRspVO keeps a single packParam string; here the package data is spread
	 * over five String fields.
	 */
	private String packParamLong;
	private String packParamWide;
	private String packParamHigh;
	private String packParamWeight;
	private String packParamList;
	private String firstCatalogName;
	private String secondCatalogName;
	private String thirdCatalogName;
	private Integer isShowSpec;
	private Long unitAccountId;
	private String unitAccountName;
	private Long vendorDepartmentId;
	private String vendorDepartmentName;
}
