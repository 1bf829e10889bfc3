/*
 * Each tag's value equals its field name; Example sends AGREEMENT_STATUS_CHG_TAG on the topic
 * AGREEMENT_STATUS_CHG_TOPIC.
 */
package com.elreno.commodity.constant;

/** Message queue tags. */
public class CommodityTopicConstant {
    public static final String INSERT_OS_SKU_ONS_TAG = "INSERT_OS_SKU_ONS_TAG";
    public static final String AGREEMENT_STATUS_CHG_TAG = "AGREEMENT_STATUS_CHG_TAG";
}
