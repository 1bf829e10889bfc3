/*
 * Lombok @Data agreement status row with the operator id and time of the last update.
 */
package com.elreno.commodity.po;

import java.util.Date;

import lombok.Data;

@Data
public class SupplierAgreement {
    private Long agreementId;
    private Long supplierId;
    private Byte agreementStatus;
    private Long updateLoginId;
    private Date updateTime;
}
