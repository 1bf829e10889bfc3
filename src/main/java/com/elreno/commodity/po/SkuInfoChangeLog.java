/*
 * Lombok @Data approval log for a SKU change: log and change ids, process instance, result, and
 * create and update audit fields.
 */
package com.elreno.commodity.po;

import java.util.Date;

import lombok.Data;

@Data
public class SkuInfoChangeLog {
    private Long skuId;
    private Long changeLogId;
    private Long changeId;
    private Long supplierId;
    private Long agreementId;
    private Byte skuLocation;
    private String procInstId;
    private Integer approveResult;
    private Date createTime;
    private Long updateLoginId;
    private String updateLoginName;
    private Date updateTime;
}
