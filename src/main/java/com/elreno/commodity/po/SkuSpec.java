/*
 * Lombok @Data spec row: spec id, property name and value.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class SkuSpec {
    private Long commoditySpecId;
    private String propName;
    private String propValue;
}
