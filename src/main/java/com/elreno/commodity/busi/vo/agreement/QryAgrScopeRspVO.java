package com.elreno.commodity.busi.vo.agreement;

import lombok.Data;

@Data
public class QryAgrScopeRspVO {
}
