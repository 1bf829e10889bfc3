package com.quanovio.plugin.es.builder.search.query;

import lombok.Data;

/** Stand-in for the search service: a field equal to the quoted value ('x'); column id is the primary key. */
@Data
public class MatchQueryCondition {
	private String columnName;
	private String value;
}
