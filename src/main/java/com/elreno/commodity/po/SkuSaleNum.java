/*
 * Lombok @Data holder of a Long sold number.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class SkuSaleNum {
    private Long soldNumber;
}
