/*
 * Lombok @Data SKU edit record keyed by change id, with agreement, name, detail and creation time.
 */
package com.elreno.commodity.po;

import java.util.Date;

import lombok.Data;

@Data
public class SkuInfoChange {
    private Long id;
    private Long changeId;
    private Long skuId;
    private Long supplierId;
    private Long agreementId;
    private String skuName;
    private Date createTime;
    private String skuDetail;
}
