package com.quanovio.plugin.es.builder.insert;

import com.quanovio.plugin.es.DocumentStore;

/** Stand-in for the search service's insert client: hands out the shared document store. */
public class InsertRequestBuilderAdapter {

	private DocumentStore store;

	public void setStore(DocumentStore store) {
		this.store = store;
	}

	public DocumentStore requestBuilder() {
		return store;
	}
}
