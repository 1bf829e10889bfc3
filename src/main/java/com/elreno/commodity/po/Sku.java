/*
 * Lombok @Data SKU row; the example seeds sku_status 2, the value of Constant.SKU_STATUS_SHELVED,
 * into this status column.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class Sku {
    private Long skuId;
    private String skuName;
    private String extSkuId;
    private Long commodityId;
    private Long commodityTypeId;
    private Long brandId;
    private String brandName;
    private Long supplierId;
    private String supplierName;
    private String skuMainPicUrl;
    private Byte skuLocation;
    private String upcCode;
    private Integer skuStatus;
}
