package com.gd.commodity.busi.vo.agreement;

import lombok.Data;

/** 协议范围 */
@Data
public class AgreementScopeVO {
}
