package com.elreno.commodity.busi.vo.supply;

import lombok.Data;

@Data
public class BusiQryInfoChangeSkuLogRspVO {
}
