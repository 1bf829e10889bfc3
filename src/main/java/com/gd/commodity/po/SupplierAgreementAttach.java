/*
 * Lombok @Data attachment of an agreement with supplier, name, URL and Byte type.
 */
package com.gd.commodity.po;

import lombok.Data;

/** 协议附件 */
@Data
public class SupplierAgreementAttach {
    private Long id;
    private Long agreementId;
    private Long supplierId;
    private String attachName;
    private String attachUrl;
    private Byte attachType;
}
