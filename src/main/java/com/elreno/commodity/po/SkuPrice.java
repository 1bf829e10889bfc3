/*
 * Lombok @Data price row keyed by SKU id; the example seeds 10000 and 20000, that is 100.00 and
 * 200.00 yuan.
 */
package com.elreno.commodity.po;

import java.util.Date;

import lombok.Data;

/** Prices in fen. */
@Data
public class SkuPrice {
    private Long skuId;
    private Long salePrice;
    private Long marketPrice;
    private Long agreementPrice;
    private Long memberPrice;
    private Date updateTime;
}
