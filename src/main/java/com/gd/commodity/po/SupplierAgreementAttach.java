package com.gd.commodity.po;

import lombok.Data;

/** 协议附件 */
@Data
public class SupplierAgreementAttach {
}
