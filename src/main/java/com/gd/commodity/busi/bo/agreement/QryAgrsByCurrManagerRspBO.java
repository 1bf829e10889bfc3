/*
 * Lombok @Data reply row: agreement id, name, code, Byte status, supplier and vendor department.
 */
package com.gd.commodity.busi.bo.agreement;

import lombok.Data;

/** 供方经理名下协议列表的一行 */
@Data
public class QryAgrsByCurrManagerRspBO {
    private Long agreementId;
    private String agreementName;
    private String agreementCode;
    private Long supplierId;
    private Byte agreementStatus;
    private Long vendorDepartmentId;
}
