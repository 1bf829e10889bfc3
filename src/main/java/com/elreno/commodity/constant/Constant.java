/*
 * Boxed Integer status codes, so compare them with equals rather than ==; the example SKU starts
 * at 2.
 */
package com.elreno.commodity.constant;

/** SKU status values. */
public class Constant {
    public static final Integer SKU_STATUS_SHELVED = 2;
    public static final Integer SKU_STATUS_FROZEN = 3;
}
