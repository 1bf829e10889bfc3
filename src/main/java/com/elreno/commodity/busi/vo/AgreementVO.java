package com.elreno.commodity.busi.vo;

import lombok.Data;

@Data
public class AgreementVO {
}
