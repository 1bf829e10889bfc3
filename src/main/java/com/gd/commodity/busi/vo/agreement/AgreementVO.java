/*
 * Lombok @Data agreement with Byte status, supplier, and one scope code and name.
 */
package com.gd.commodity.busi.vo.agreement;

import lombok.Data;

/** 协议 */
@Data
public class AgreementVO {
    private Long agreementId;
    private String agreementName;
    private String agreementCode;
    private Byte agreementStatus;
    private Long supplierId;
    private Long scopeCode;
    private String scopeName;
}
