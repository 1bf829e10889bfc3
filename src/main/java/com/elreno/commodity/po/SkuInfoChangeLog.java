package com.elreno.commodity.po;

import lombok.Data;

@Data
public class SkuInfoChangeLog {
}
