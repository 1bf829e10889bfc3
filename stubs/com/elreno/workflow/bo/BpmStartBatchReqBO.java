package com.elreno.workflow.bo;

import java.util.List;

import lombok.Data;

/** Stand-in for the workflow service: a batch of start requests. */
@Data
public class BpmStartBatchReqBO {
	private List<BpmStartReqBO> bpmStartReqBOS;
	private Long userId;
}
