/*
 * Looks up materials by a list of material codes and copies each row's matching properties into a
 * response object. These are gathered as a list on an outer response object. Empty input or no
 * matching rows produce code 8888 in a normal return. Only an exception from the mapper or from
 * the copy step becomes a BusinessException.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.BatchQryCataLogIdByMaterialCodeService;
import com.elreno.commodity.busi.bo.QryCataLogIdByMaterialCodeReqBO;
import com.elreno.commodity.busi.bo.QryCataLogIdByMaterialCodeRspBO;
import com.elreno.commodity.dao.EMdmMaterialMapper;
import com.elreno.commodity.po.EMdmMaterial;
import com.quanovio.plugin.base.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BatchQryCataLogIdByMaterialCodeServiceImpl implements BatchQryCataLogIdByMaterialCodeService {

	private static final Logger logger = LoggerFactory.getLogger(BatchQryCataLogIdByMaterialCodeServiceImpl.class);
	
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	
	/**
	 * Filled by Spring autowiring; the class has no setter for it.
	 */
	@Autowired
	private EMdmMaterialMapper emdmMaterialMapper;
	
	@Override
	public QryCataLogIdByMaterialCodeRspBO qryCatalogIdByMaterialCode(QryCataLogIdByMaterialCodeReqBO qryCataLogIdByMaterialCodeReqBO) {
		if(isDebugEnabled){
			logger.debug("根据materialCode查询服务入参：" + qryCataLogIdByMaterialCodeReqBO.toString());
		}
		QryCataLogIdByMaterialCodeRspBO rspBO = new QryCataLogIdByMaterialCodeRspBO();
		List<QryCataLogIdByMaterialCodeRspBO> qryCataLogIdByMaterialCodeRspBOList = new ArrayList<QryCataLogIdByMaterialCodeRspBO>();
		List<EMdmMaterial> eMdmMaterials = new ArrayList<EMdmMaterial>();
		try {
			// A null or empty code list is answered with 8888 instead of a thrown exception.
			if (null != qryCataLogIdByMaterialCodeReqBO.getMaterialCodes()
					&& qryCataLogIdByMaterialCodeReqBO.getMaterialCodes()
							.size() > 0) {
				eMdmMaterials = emdmMaterialMapper
						.selectByCodeList(qryCataLogIdByMaterialCodeReqBO
								.getMaterialCodes());
				// A null result from the mapper is treated the same as an empty one: code 8888,
				// with no list set.
				if (null != eMdmMaterials && eMdmMaterials.size() > 0) {
					QryCataLogIdByMaterialCodeRspBO qryCataLogIdByMaterialCodeRspBO = null;
					for (EMdmMaterial eMdmMaterial : eMdmMaterials) {
						qryCataLogIdByMaterialCodeRspBO = new QryCataLogIdByMaterialCodeRspBO();
						// Copies the properties whose names match on both types. Fields of the
						// response type with no matching material property stay unset.
						BeanUtils.copyProperties(eMdmMaterial,
								qryCataLogIdByMaterialCodeRspBO);
						qryCataLogIdByMaterialCodeRspBOList
								.add(qryCataLogIdByMaterialCodeRspBO);
					}
					rspBO.setQryCataLogIdByMaterialCodeRspBOs(qryCataLogIdByMaterialCodeRspBOList);
					rspBO.setRespCode("0000");
					rspBO.setRespDesc("成功");
				} else {
					rspBO.setRespCode("8888");
					rspBO.setRespDesc("未查询到数据");
				}
			}else{
				rspBO.setRespCode("8888");
				rspBO.setRespDesc("参数不可以为空");
			}
			return rspBO;
		} catch (Exception e) {
			logger.error("根据materialCode查询服务",e);
			throw new BusinessException(
					"RSP_CODE_BUSI_SERVICE_ERROR",
					"根据materialCode查询服务失败");
		}
	}

}
