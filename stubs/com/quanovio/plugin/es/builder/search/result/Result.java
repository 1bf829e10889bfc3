package com.quanovio.plugin.es.builder.search.result;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONArray;

/** Stand-in for the search service: the matching documents with their fetched columns. */
public class Result {

	private final JSONArray items;

	public Result(JSONArray items) {
		this.items = items;
	}

	public JSONArray getItems() {
		return items;
	}
}
