package com.quanovio.plugin.es.builder.schema;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the search service: a multi-value field, one row a value. */
public class Nested {

	private final List<String> rows = new ArrayList<>();

	public static Nested newNested() {
		return new Nested();
	}

	public Nested addRow(String row) {
		rows.add(row);
		return this;
	}

	public List<String> getRows() {
		return rows;
	}
}
