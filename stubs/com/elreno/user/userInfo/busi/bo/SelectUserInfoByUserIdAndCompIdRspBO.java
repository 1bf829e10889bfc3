package com.elreno.user.userInfo.busi.bo;

import lombok.Data;

/** Stand-in for the user service: the user's company. */
@Data
public class SelectUserInfoByUserIdAndCompIdRspBO {
	private String respCode;
	private String respDesc;
	private Long compId;
}
