/*
 * Lombok @Data scope row without supplier or location fields.
 */
package com.elreno.commodity.busi.vo.agreement;

import lombok.Data;

@Data
public class QryAgrScopeRspVO {
	private Long id;
	private Long agreementId;
	private Long scopeCode;
	private String scopeName;
	private Byte scopeType;
}
