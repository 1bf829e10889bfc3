/*
 * Lombok @Data off-shelf log row for a SKU under an agreement, with process instance id, approve
 * type, Byte delete flag, sold-out reason, result, and create and update operator fields.
 */
package com.elreno.commodity.po;

import java.util.Date;

import lombok.Data;

@Data
public class SkuOffShelveLog {
    private Long skuId;
    private Long supplierId;
    private Long agreementId;
    private Long agreementSkuId;
    private String procInstlId;
    private Byte approveType;
    private Byte isDelete;
    private Byte skuLocation;
    private String soldOutReason;
    private Long createLoginId;
    private String createLoginName;
    private Date createTime;
    private Long id;
    private Integer approveResult;
    private Long updateLoginId;
    private String updateLoginName;
    private Date updateTime;
}
