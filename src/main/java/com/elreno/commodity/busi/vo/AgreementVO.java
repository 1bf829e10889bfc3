/*
 * Lombok @Data agreement row with name, code, Byte status, supplier, and one scope code and name.
 */
package com.elreno.commodity.busi.vo;

import lombok.Data;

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
