/*
 * Lombok @Data reply extending the base reply bean, carrying catalog name views either as a list
 * or as a single view.
 */
package com.elreno.commodity.busi.bo;

import com.elreno.commodity.busi.vo.MdmQryCatalogNameRspVO;
import com.quanovio.plugin.base.bo.RspBusiBaseBO;

import java.util.List;

import lombok.Data;

@Data
public class MdmQryCatalogNameRspBO extends RspBusiBaseBO {
	private List<MdmQryCatalogNameRspVO> mdmQryCatalogNameRspVOs;
	private MdmQryCatalogNameRspVO mdmQryCatalogNameRspVO;
}
