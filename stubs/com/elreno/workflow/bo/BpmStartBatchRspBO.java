package com.elreno.workflow.bo;

import java.util.List;

import lombok.Data;

/** Stand-in for the workflow service: the reply to a batch start. */
@Data
public class BpmStartBatchRspBO {
	private String respCode;
	private String respDesc;
	private List<BpmStartBatchVO> bpmStartBatchVOs;
}
