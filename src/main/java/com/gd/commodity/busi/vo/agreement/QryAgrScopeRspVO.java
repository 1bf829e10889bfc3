/*
 * Lombok @Data scope row keyed by id and agreement, without a supplier.
 */
package com.gd.commodity.busi.vo.agreement;

import lombok.Data;

/** 协议范围查询结果 */
@Data
public class QryAgrScopeRspVO {
    private Long id;
    private Long agreementId;
    private Long scopeCode;
    private String scopeName;
    private Byte scopeType;
}
