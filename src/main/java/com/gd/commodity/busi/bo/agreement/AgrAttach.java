/*
 * Lombok @Data attachment of an agreement: name, URL and Byte type.
 */
package com.gd.commodity.busi.bo.agreement;

import lombok.Data;

/** 协议附件 */
@Data
public class AgrAttach {
    private Long id;
    private Long agreementId;
    private String attachName;
    private String attachUrl;
    private Byte attachType;
}
