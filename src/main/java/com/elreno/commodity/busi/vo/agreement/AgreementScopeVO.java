/*
 * Lombok @Data scope row: agreement, supplier, scope code and name, and Byte type and location.
 */
package com.elreno.commodity.busi.vo.agreement;

import lombok.Data;

@Data
public class AgreementScopeVO {
	private Long id;
	private Long agreementId;
	private Long supplierId;
	private Long scopeCode;
	private String scopeName;
	private Byte scopeType;
	private Byte skuLocation;
}
