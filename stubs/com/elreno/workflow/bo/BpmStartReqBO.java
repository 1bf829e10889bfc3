package com.elreno.workflow.bo;

import java.util.Map;

import lombok.Data;

/** Stand-in for the workflow service: a request to start one process instance. */
@Data
public class BpmStartReqBO {
	private Long applyerId;
	private String businessTitle;
	private String businessType;
	private String businessId;
	private String detailUrl;
	private String startFlag;
	private Map<String, Object> variables;
}
