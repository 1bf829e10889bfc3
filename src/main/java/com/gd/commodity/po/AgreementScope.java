package com.gd.commodity.po;

import lombok.Data;

/** 协议范围 */
@Data
public class AgreementScope {
}
