/*
 * Lombok @Data material row: id, code, name and catalog id.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class EMdmMaterial {
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long catalogId;
}
