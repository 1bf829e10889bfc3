package com.elreno.commodity.busi.vo;

import lombok.Data;

/** catalogId is the code as the caller sent it. */
@Data
public class MdmQryCatalogNameRspVO {
	private String catalogId;
	private String catalogName;
	private Integer catalogLevel;
	private Long parentCatalogId;
}
