/*
 * Lombok @Data unit of measure entity: id and name.
 */
package com.gd.commodity.po;

import lombok.Data;

/** 计量单位 */
@Data
public class CommodityMeasure {
    private Long measureId;
    private String measureName;
}
