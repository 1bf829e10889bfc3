package com.elreno.user.userInfo.busi.impl;

import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the user service: answers a user's company from a map set in the context. */
public class SelectUserInfoByUserIdAndCompIdBusiServiceImpl implements SelectUserInfoByUserIdAndCompIdBusiService {

	private Map<Long, Long> userCompanies = new HashMap<>();

	public void setUserCompanies(Map<Long, Long> userCompanies) {
		this.userCompanies = userCompanies;
	}

	@Override
	public SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompId(SelectUserInfoByUserIdAndCompIdReqBO reqBO) {
		SelectUserInfoByUserIdAndCompIdRspBO rsp = new SelectUserInfoByUserIdAndCompIdRspBO();
		Long compId = userCompanies.get(reqBO.getUserId());
		if (compId == null) {
			rsp.setRespCode("8888");
			rsp.setRespDesc("用户不存在");
		} else {
			rsp.setRespCode("0000");
			rsp.setRespDesc("成功");
			rsp.setCompId(compId);
		}
		return rsp;
	}
}
