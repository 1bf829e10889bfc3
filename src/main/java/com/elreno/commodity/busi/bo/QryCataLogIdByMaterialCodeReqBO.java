/*
 * Lombok @Data request holding the material codes to look up.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

import lombok.Data;

@Data
public class QryCataLogIdByMaterialCodeReqBO {
	private List<String> materialCodes;
}
