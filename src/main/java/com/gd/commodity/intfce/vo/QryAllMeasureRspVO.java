/*
 * Lombok @Data unit of measure: id and name.
 */
package com.gd.commodity.intfce.vo;

import lombok.Data;

/** 计量单位 */
@Data
public class QryAllMeasureRspVO {
    private Long measureId;
    private String measureName;
}
