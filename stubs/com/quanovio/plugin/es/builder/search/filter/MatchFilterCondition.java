package com.quanovio.plugin.es.builder.search.filter;

import lombok.Data;

/** Stand-in for the search service: a field that contains the quoted value ("x"). */
@Data
public class MatchFilterCondition {
	private String columnName;
	private String value;
}
