/*
 * Checks a batch of category codes and returns their names, either from a cached response or from
 * the catalog mapper. Each code must have a length of 2, 4, 6 or 9; otherwise the whole batch gets
 * code 8888. The cache is only read here, keyed by "IDS" plus the id list, and never written. A
 * cache hit fills the single-VO field of the response, while a miss fills the VO list. Both the
 * mapper and the cache client must be injected through the setters before any call.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.BatchMdmQryCatalogNameService;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameReqBO;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameRspBO;
import com.elreno.commodity.busi.vo.MdmQryCatalogNameRspVO;
import com.elreno.commodity.dao.MdmCatalogMapper;
import com.elreno.commodity.po.MdmCatalogPO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class BatchMdmQryCatalogNameServiceImpl implements BatchMdmQryCatalogNameService {

	private static final Logger logger = LoggerFactory.getLogger(BatchMdmQryCatalogNameServiceImpl.class);
	
	/**
	 * Read once when the bean is built, so changing the log level later does not switch debug
	 * output on or off.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	private MdmCatalogMapper mdmCatalogMapper;
	private CacheClient cacheClient;
	
	@Override
	public MdmQryCatalogNameRspBO batchQryCatalogName(MdmQryCatalogNameReqBO mdmQryCatalogNameReqBO) {
		if(isDebugEnabled){
			logger.debug("主数据分类名称查询服务入参：" + mdmQryCatalogNameReqBO.toString());
		}
		
		// A null or empty list is rejected by throwing, before the mapper or the cache is used.
		if(null == mdmQryCatalogNameReqBO.getIds() || mdmQryCatalogNameReqBO.getIds().isEmpty()){
			logger.error("分类编码不能为空");
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","分类编码不能为空");
		}
		MdmQryCatalogNameRspBO rspBO = new MdmQryCatalogNameRspBO();
		MdmQryCatalogNameRspVO mdmQryCatalogNameRspVO = new MdmQryCatalogNameRspVO();
		Map<Long,String> map = new HashMap<Long,String>();
	
		try{
			// Maps each parsed number back to the caller's string. For example, "0102" is stored
			// under 102, so leading zeros can be restored later. A non-numeric id throws
			// NumberFormatException here, and the catch below turns it into a BusinessException.
			for (String id : mdmQryCatalogNameReqBO.getIds()) {
				map.put(Long.valueOf(id), id);
			}
			/** 分类编码合法性校验 **/
			List<Integer> catalogLevels = initCataLevels(mdmQryCatalogNameReqBO.getIds());
			// One bad code rejects the whole batch with code 8888, returned rather than thrown. No
			// cache or database lookup happens in that case.
			for (Integer catalogLevel : catalogLevels) {
				if( catalogLevel < 0){
					rspBO.setRespCode("8888");
					rspBO.setRespDesc("分类编码不合法");
					return rspBO;
				}
				
			}
			
			// The key depends on the list's order and form, e.g. "IDS[01, 0102]", so the same
			// codes in another order use a different key.
			if(null != cacheClient.get("IDS" + mdmQryCatalogNameReqBO.getIds())){
				mdmQryCatalogNameRspVO = (MdmQryCatalogNameRspVO)cacheClient.get("IDS" + mdmQryCatalogNameReqBO.getIds());
			}else{
				mdmQryCatalogNameRspVO = null;
			}
			
			if(null == mdmQryCatalogNameRspVO){
				List<MdmCatalogPO> catalogPOs = mdmCatalogMapper.selectByCatalogIds(mdmQryCatalogNameReqBO.getIds());
				List<MdmQryCatalogNameRspVO> mdmQryCatalogNameRspVOs = new ArrayList<MdmQryCatalogNameRspVO>();
				MdmQryCatalogNameRspVO vo = null;
				for (MdmCatalogPO mdmCatalogPO : catalogPOs) {
					vo = new MdmQryCatalogNameRspVO();
					BeanUtils.copyProperties(mdmCatalogPO, vo);
					// Looks up the row's catalog id in the parsed-number map. If the row holds 102
					// and "0102" was requested, the VO gets "0102" back.
					vo.setCatalogId(map.get(mdmCatalogPO.getCatalogId()));
					mdmQryCatalogNameRspVOs.add(vo);
				}
				rspBO.setMdmQryCatalogNameRspVOs(mdmQryCatalogNameRspVOs);
				rspBO.setRespCode("0000");
				rspBO.setRespDesc("成功");
				return rspBO;
			}
			// A cache hit fills only the single VO, with the success codes.
			rspBO.setMdmQryCatalogNameRspVO(mdmQryCatalogNameRspVO);
			rspBO.setRespCode("0000");
			rspBO.setRespDesc("成功");
			return rspBO;
		}catch(Exception e){
			rspBO.setRespDesc("主数据分类名称查询服务出错");
			rspBO.setRespCode("8888");
			logger.error("主数据分类名称查询服务出错",e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","主数据分类名称查询服务出错");
		}
	}
	
	/**
	 * 根据入参编码获取对应分类的等级
	 * @param ids 分类编码ids
	 * @return 各分类编码对应的分类等级:一级、二级、三级、四级或不合法分类编码（-1）
	 */
	private static List<Integer> initCataLevels(List<String> ids){
		List<Integer> intList = new ArrayList<Integer>();
		for (String id : ids) {
			int catalogIdLength = id.length();
			// Only the length is checked, not the characters: "010203" gives level 3, a
			// 9-character code gives 4, and a 7-character code gives -1.
			switch(catalogIdLength){
				case 2 : intList.add(1);break;
				case 4 : intList.add(2);break;
				case 6 : intList.add(3);break;
				case 9 : intList.add(4);break;
				default: intList.add(-1);break;
			}
		}
		return intList;
	}
	
	public void setMdmCatalogMapper(MdmCatalogMapper mdmCatalogMapper) {
		this.mdmCatalogMapper = mdmCatalogMapper;
	}

	public void setCacheClient(CacheClient cacheClient) {
		this.cacheClient = cacheClient;
	}
}
