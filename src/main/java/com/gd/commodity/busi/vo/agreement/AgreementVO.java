package com.gd.commodity.busi.vo.agreement;

import lombok.Data;

/** 协议 */
@Data
public class AgreementVO {
}
