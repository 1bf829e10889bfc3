package com.elreno.commodity.busi.bo;

import com.quanovio.plugin.base.bo.RspBusiBaseBO;

import java.util.List;

import lombok.Data;

/** The reply, and (with the material fields) each item of its list. */
@Data
public class QryCataLogIdByMaterialCodeRspBO extends RspBusiBaseBO {
	private List<QryCataLogIdByMaterialCodeRspBO> qryCataLogIdByMaterialCodeRspBOs;
	private Long materialId;
	private String materialCode;
	private String materialName;
	private Long catalogId;
}
