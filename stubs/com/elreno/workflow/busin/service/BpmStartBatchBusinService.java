package com.elreno.workflow.busin.service;

import com.elreno.workflow.bo.BpmStartBatchReqBO;
import com.elreno.workflow.bo.BpmStartBatchRspBO;

/** Stand-in for the workflow service's batch start. */
public interface BpmStartBatchBusinService {
	BpmStartBatchRspBO bpmStartBatch(BpmStartBatchReqBO bpmStartBatchReqBO);
}
