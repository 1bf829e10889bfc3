package com.quanovio.plugin.es.builder.search.query;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the search service: queries that must all hold. */
public class BooleanQueryCondition {

	private final List<MatchQueryCondition> must = new ArrayList<>();

	public List<MatchQueryCondition> must() {
		return must;
	}
}
