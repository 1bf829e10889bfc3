package com.quanovio.plugin.es.builder.search;

import com.quanovio.plugin.es.DocumentStore;
import com.quanovio.plugin.es.builder.search.filter.BooleanFilterCondition;
import com.quanovio.plugin.es.builder.search.query.BooleanQueryCondition;
import com.quanovio.plugin.es.builder.search.result.Result;
import com.quanovio.plugin.es.builder.search.sort.SearchSortMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the search service: one search of an app, with query, filter, sort and size. */
public class SearchBuilder {

	private final DocumentStore store;
	private String indexName;
	private int size = Integer.MAX_VALUE;
	private final FetchBuilder fetchBuilder = new FetchBuilder();
	private final QueryBuilder queryBuilder = new QueryBuilder();
	private final FilterBuilder filterBuilder = new FilterBuilder();
	private final SortBuilder sortBuilder = new SortBuilder();

	private SearchBuilder(DocumentStore store) {
		this.store = store;
	}

	public static SearchBuilder newBuilder(DocumentStore store) {
		return new SearchBuilder(store);
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public FetchBuilder fetchBuilder() {
		return fetchBuilder;
	}

	public QueryBuilder queryBuilder() {
		return queryBuilder;
	}

	public FilterBuilder filterBuilder() {
		return filterBuilder;
	}

	public SortBuilder sortBuilder() {
		return sortBuilder;
	}

	public Result build() {
		BooleanFilterCondition filter = filterBuilder.condition != null ? filterBuilder.condition : new BooleanFilterCondition();
		return new Result(store.search(indexName, queryBuilder.condition.must(), filter.must(), sortBuilder.cols,
				fetchBuilder.cols, size));
	}

	public static class FetchBuilder {
		private final List<String> cols = new ArrayList<>();

		public FetchBuilder addCol(String col) {
			cols.add(col);
			return this;
		}
	}

	public static class QueryBuilder {
		private BooleanQueryCondition condition = new BooleanQueryCondition();

		public void setCondition(BooleanQueryCondition condition) {
			this.condition = condition;
		}
	}

	public static class FilterBuilder {
		private BooleanFilterCondition condition;

		public void setFilterCondition(BooleanFilterCondition condition) {
			this.condition = condition;
		}
	}

	public static class SortBuilder {
		private final Map<String, SearchSortMode> cols = new LinkedHashMap<>();

		public SortBuilder addCol(String col, SearchSortMode mode) {
			cols.put(col, mode);
			return this;
		}
	}
}
