package com.elreno.workflow.busin.service.impl;

import com.elreno.workflow.bo.BpmStartBatchReqBO;
import com.elreno.workflow.bo.BpmStartBatchRspBO;
import com.elreno.workflow.bo.BpmStartBatchVO;
import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.busin.service.BpmStartBatchBusinService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the workflow service: every request starts a process instance with a new id; an
 * empty batch is refused.
 */
public class BpmStartBatchBusinServiceImpl implements BpmStartBatchBusinService {

	private final AtomicLong procinstIds = new AtomicLong(10000);

	@Override
	public BpmStartBatchRspBO bpmStartBatch(BpmStartBatchReqBO bpmStartBatchReqBO) {
		BpmStartBatchRspBO rsp = new BpmStartBatchRspBO();
		List<BpmStartReqBO> requests = bpmStartBatchReqBO.getBpmStartReqBOS();
		if (requests == null || requests.isEmpty()) {
			rsp.setRespCode("8888");
			rsp.setRespDesc("流程启动请求不能为空");
			return rsp;
		}
		List<BpmStartBatchVO> started = new ArrayList<>();
		for (BpmStartReqBO request : requests) {
			BpmStartBatchVO vo = new BpmStartBatchVO();
			vo.setBusinessId(Long.valueOf(request.getBusinessId()));
			vo.setProcinstId(String.valueOf(procinstIds.incrementAndGet()));
			started.add(vo);
		}
		rsp.setBpmStartBatchVOs(started);
		rsp.setRespCode("0000");
		rsp.setRespDesc("成功");
		return rsp;
	}
}
