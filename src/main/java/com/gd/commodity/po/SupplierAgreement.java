/*
 * Lombok @Data agreement with Byte status, last update operator and time, and unit account and
 * vendor department ids with names.
 */
package com.gd.commodity.po;

import java.util.Date;

import lombok.Data;

/** 供应商协议 */
@Data
public class SupplierAgreement {
    private Long agreementId;
    private Byte agreementStatus;
    private Long supplierId;
    private Long updateLoginId;
    private Date updateTime;
    private Long unitAccountId;
    private String unitAccountName;
    private Long vendorDepartmentId;
    private String vendorDepartmentName;
}
