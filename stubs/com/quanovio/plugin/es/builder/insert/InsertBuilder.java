package com.quanovio.plugin.es.builder.insert;

import com.quanovio.plugin.es.DocumentStore;
import com.quanovio.plugin.es.builder.schema.Nested;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/** Stand-in for the search service: builds one document of a table and stores it. */
public class InsertBuilder {

	private final DocumentStore store;
	private final String table;
	private final ColumnValueBuilder columnValueBuilder = new ColumnValueBuilder();

	private InsertBuilder(DocumentStore store, String table) {
		this.store = store;
		this.table = table;
	}

	/** batchSeq is the document's place in its caller's batch; the stand-in does not need it. */
	public static InsertBuilder newBuilder(DocumentStore store, String table, String batchSeq) {
		return new InsertBuilder(store, table);
	}

	public ColumnValueBuilder columnValueBuilder() {
		return columnValueBuilder;
	}

	/** Stores the document; answers it as JSON text. */
	public Future<String> build() {
		return CompletableFuture.completedFuture(store.insert(table, columnValueBuilder.fields));
	}

	public static class ColumnValueBuilder {

		private final Map<String, Object> fields = new LinkedHashMap<>();

		public ColumnValueBuilder addField(String name, Object value) {
			fields.put(name, value instanceof Nested ? ((Nested) value).getRows() : value);
			return this;
		}
	}
}
