/*
 * Lombok @Data scope row with a Byte scope type, SKU location and supplier type.
 */
package com.gd.commodity.po;

import lombok.Data;

/** 协议范围 */
@Data
public class AgreementScope {
    private Long id;
    private Long agreementId;
    private Long supplierId;
    private Long scopeCode;
    private String scopeName;
    private Byte scopeType;
    private Byte skuLocation;
    private Byte supplierType;
}
