/*
 * Lombok @Data message body: agreement, new status, supplier and operator id.
 */
package com.elreno.commodity.intfce.bo;

import lombok.Data;

@Data
public class UpdateAgrStatusConsumerBO {
    private Long agreementId;
    private Integer agreementStatus;
    private Long supplierId;
    private Long operId;
}
