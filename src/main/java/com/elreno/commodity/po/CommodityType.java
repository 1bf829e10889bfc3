/*
 * Lombok @Data pair of a commodity type's catalog id and name.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class CommodityType {
    private Long catalogId;
    private String commodityTypeName;
}
