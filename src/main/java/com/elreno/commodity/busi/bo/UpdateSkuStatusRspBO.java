/*
 * Lombok @Data reply: a Boolean success flag and a result message.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class UpdateSkuStatusRspBO {
	private Boolean isSuccess;
	private String resultMsg;
}
