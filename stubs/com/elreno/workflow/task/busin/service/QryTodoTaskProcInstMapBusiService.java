package com.elreno.workflow.task.busin.service;

import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapReqBO;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapRspBO;

/** Stand-in for the workflow service's to-do lookup: type only, never called. */
public interface QryTodoTaskProcInstMapBusiService {
	QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInstMapA(QueryTodoTaskProcInstMapReqBO queryTodoTaskProcInstMapReqBO);
}
