/*
 * Lombok @Data record of one price factor value for a commodity type and supplier, with its
 * configuration id and creation time.
 */
package com.elreno.commodity.po;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class PriceFactorConfigurationHistoryPO {
    private Long id;
    private Long configurationId;
    private Long commodityTypeId;
    private Long supplierId;
    private BigDecimal priceFactor;
    private Date createTime;
}
