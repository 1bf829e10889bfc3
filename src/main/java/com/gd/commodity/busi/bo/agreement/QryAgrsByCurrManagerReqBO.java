/*
 * Lombok @Data request: user, Byte source, department ids, company, material id string, and int
 * paging fields that default to 0.
 */
package com.gd.commodity.busi.bo.agreement;

import java.util.List;

import lombok.Data;

/** 查询供方经理名下协议列表入参 */
@Data
public class QryAgrsByCurrManagerReqBO {
    private Long userId;
    private Byte agreementSrc;
    private List<Long> vendorDepartmentIds;
    private String isprofess;
    private Long companyId;
    private int pageNo;
    private int pageSize;
    private String materialId;
}
