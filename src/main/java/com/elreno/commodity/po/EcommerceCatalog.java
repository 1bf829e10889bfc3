package com.elreno.commodity.po;

import java.math.BigDecimal;

import lombok.Data;

/** priceFactor is a percentage; isAllow 0 caps prices at the market price. */
@Data
public class EcommerceCatalog {
    private Long commodityTypeId;
    private Long supplierId;
    private BigDecimal priceFactor;
    private Integer isAllow;
}
