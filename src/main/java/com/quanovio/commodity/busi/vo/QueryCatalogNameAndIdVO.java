/*
 * Pairs a catalogue id with its name, with Lombok-generated accessors.
 */
package com.quanovio.commodity.busi.vo;

import lombok.Data;

/** 类目名称与id */
@Data
public class QueryCatalogNameAndIdVO {
    private Long catalogId;
    private String catalogName;
}
