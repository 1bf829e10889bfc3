/*
 * Lombok @Data catalog row with name, level, parent and a commodity type id.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class MdmCatalogPO {
    private Long catalogId;
    private String catalogName;
    private Integer catalogLevel;
    private Long parentCatalogId;
    private Long id;
    private Long commodityTypeId;
}
