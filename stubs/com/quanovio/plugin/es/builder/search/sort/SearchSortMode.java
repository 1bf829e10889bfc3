package com.quanovio.plugin.es.builder.search.sort;

/** Stand-in for the search service: sort direction. */
public enum SearchSortMode {
	ASC, DESC
}
