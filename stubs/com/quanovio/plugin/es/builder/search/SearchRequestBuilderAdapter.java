package com.quanovio.plugin.es.builder.search;

import com.quanovio.plugin.es.DocumentStore;

/** Stand-in for the search service's search client: hands out the shared document store. */
public class SearchRequestBuilderAdapter {

	private DocumentStore store;

	public void setStore(DocumentStore store) {
		this.store = store;
	}

	public DocumentStore requestBuilder() {
		return store;
	}
}
