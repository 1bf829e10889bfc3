package com.elreno.workflow.bo;

import lombok.Data;

/** Stand-in for the workflow service: one started process instance. */
@Data
public class BpmStartBatchVO {
	private Long businessId;
	private String procinstId;
}
