/*
 * Lombok @Data scope row with a Byte scope type and supplier type.
 */
package com.gd.commodity.busi.vo.agreement;

import lombok.Data;

/** 协议范围 */
@Data
public class AgreementScopeVO {
    private Long id;
    private Long agreementId;
    private Long supplierId;
    private Long scopeCode;
    private String scopeName;
    private Byte scopeType;
    private Byte supplierType;
}
