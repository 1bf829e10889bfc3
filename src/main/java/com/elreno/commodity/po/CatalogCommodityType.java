/*
 * Lombok @Data holder of one commodity type id.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class CatalogCommodityType {
    private Long commodityTypeId;
}
