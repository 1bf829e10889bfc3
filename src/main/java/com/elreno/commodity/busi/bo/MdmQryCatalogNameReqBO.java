/*
 * Lombok @Data request holding the string ids to resolve into catalog names.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class MdmQryCatalogNameReqBO {
	private List<String> ids;
}
