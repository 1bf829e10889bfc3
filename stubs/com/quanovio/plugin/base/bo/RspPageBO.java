package com.quanovio.plugin.base.bo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the platform's paged reply: one page of rows with the totals. */
@Data
@EqualsAndHashCode(callSuper = true)
public class RspPageBO<T> extends RspBusiBaseBO {
	private List<T> rows;
	private int recordsTotal;
	private int total;
	private int pageNo;
}
