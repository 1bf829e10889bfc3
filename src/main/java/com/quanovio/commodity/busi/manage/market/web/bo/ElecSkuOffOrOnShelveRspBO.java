package com.quanovio.commodity.busi.manage.market.web.bo;

import com.quanovio.plugin.base.bo.RspBusiBaseBO;

/** 电子超市商品下架、删除、恢复上架、恢复草稿出参 */
public class ElecSkuOffOrOnShelveRspBO extends RspBusiBaseBO {
}
