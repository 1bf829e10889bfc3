package com.quanovio.base.common.bo;

/** Stand-in: the platform's base reply under its second name. */
public class RspBusiBaseBO extends com.quanovio.plugin.base.bo.RspBusiBaseBO {
}
