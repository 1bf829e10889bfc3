package com.elreno.user.userInfo.busi;

import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;

/** Stand-in for the user service: a user's company. */
public interface SelectUserInfoByUserIdAndCompIdBusiService {
	SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompId(SelectUserInfoByUserIdAndCompIdReqBO reqBO);
}
