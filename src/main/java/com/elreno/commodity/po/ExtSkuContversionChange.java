/*
 * Lombok @Data link from a change id and a SKU to an isShowSpec flag.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class ExtSkuContversionChange {
    private Long id;
    private Long changeId;
    private Long skuId;
    private Long supplierId;
    private Integer isShowSpec;
}
