/*
 * Lombok @Data key pair of agreement id and supplier id.
 */
package com.elreno.commodity.busi.vo;

import lombok.Data;

@Data
public class DelSupplierAgreementVO {
	private Long agreementId;
	private Long supplierId;
}
