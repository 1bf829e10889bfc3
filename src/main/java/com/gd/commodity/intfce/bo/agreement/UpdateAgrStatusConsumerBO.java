/*
 * Lombok @Data agreement status change: agreement, Integer status, supplier and operator.
 */
package com.gd.commodity.intfce.bo.agreement;

import lombok.Data;

/** 变更协议状态消息 */
@Data
public class UpdateAgrStatusConsumerBO {
    private Long agreementId;
    private Integer agreementStatus;
    private Long supplierId;
    private Long operId;
}
