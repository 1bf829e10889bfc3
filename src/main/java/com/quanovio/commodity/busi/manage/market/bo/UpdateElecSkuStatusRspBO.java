package com.quanovio.commodity.busi.manage.market.bo;

import com.quanovio.plugin.base.bo.RspBusiBaseBO;

/** 电子超市更新单个商品状态出参 */
public class UpdateElecSkuStatusRspBO extends RspBusiBaseBO {
}
