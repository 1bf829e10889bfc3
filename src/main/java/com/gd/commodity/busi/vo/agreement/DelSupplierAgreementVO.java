/*
 * Lombok @Data key pair of agreement id and supplier id.
 */
package com.gd.commodity.busi.vo.agreement;

import lombok.Data;

/** 待删除的供应商协议 */
@Data
public class DelSupplierAgreementVO {
    private Long agreementId;
    private Long supplierId;
}
