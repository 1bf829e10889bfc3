package com.gd.commodity.constant;

/** 常量 */
public class Constant {
    /** 商品状态：协议冻结 */
    public static final Integer SKU_STATUS_AGREEMENT_FROZEN = 4;
}
