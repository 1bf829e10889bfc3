package com.elreno.workflow.task.busin.service.bo;

/** Stand-in for the workflow service's to-do lookup reply: type only. */
public class QueryTodoTaskProcInstMapRspBO {
}
