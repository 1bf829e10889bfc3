/*
 * Lombok @Data row for one SKU with its supplier, four BigDecimal prices, picture address, sold
 * number and shelving time.
 */
package com.elreno.commodity.busi.bo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/** Prices in yuan. */
@Data
public class BusiCmprSKUDimPrcRspInfo {
	private Long skuId;
	private String extSkuId;
	private String skuName;
	private Long supplierId;
	private String supplierName;
	private BigDecimal marketPrice;
	private BigDecimal agreementPrice;
	private BigDecimal memberPrice;
	private BigDecimal salePrice;
	private String priPicAddr;
	private BigDecimal soldNumber;
	private Date onShelveTime;
}
