package com.elreno.user.userInfo.busi.bo;

import lombok.Data;

/** Stand-in for the user service: the user whose company is asked for. */
@Data
public class SelectUserInfoByUserIdAndCompIdReqBO {
	private Long userId;
}
