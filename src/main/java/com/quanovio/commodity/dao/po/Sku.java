/*
 * Holds only a SKU's commodity type id, with Lombok-generated accessors.
 */
package com.quanovio.commodity.dao.po;

import lombok.Data;

/** 单品 */
@Data
public class Sku {
	private Long commodityTypeId;
}
