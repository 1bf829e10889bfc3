package com.elreno.user.userInfo.busi;

/** Stand-in for the user service's user lookup: type only, never called. */
public interface SelectUserInfoByUserIdBusiService {
}
