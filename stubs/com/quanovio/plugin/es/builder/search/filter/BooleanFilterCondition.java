package com.quanovio.plugin.es.builder.search.filter;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the search service: filters that must all hold. */
public class BooleanFilterCondition {

	private final List<MatchFilterCondition> must = new ArrayList<>();

	public List<MatchFilterCondition> must() {
		return must;
	}
}
