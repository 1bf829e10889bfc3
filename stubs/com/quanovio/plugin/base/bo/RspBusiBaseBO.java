package com.quanovio.plugin.base.bo;

import lombok.Data;

/** Stand-in for the platform's base reply: a response code and its description. */
@Data
public class RspBusiBaseBO {
	private String respCode;
	private String respDesc;
}
