package com.quanovio.plugin.es;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONArray;
import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;
import com.quanovio.plugin.es.builder.search.filter.MatchFilterCondition;
import com.quanovio.plugin.es.builder.search.query.MatchQueryCondition;
import com.quanovio.plugin.es.builder.search.sort.SearchSortMode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the search service: an in-memory document store of one app (os.appName). Each
 * table's primary-key field comes from the settings (os.pk.TABLE); a document with the same key
 * replaces the older one. A multi-value field is kept as its rows and answered joined by tabs.
 */
public class DocumentStore {

	private final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
	private Properties prop = new Properties();

	public void setProp(Properties prop) {
		this.prop = prop;
	}

	public synchronized String insert(String table, Map<String, Object> fields) {
		Map<String, Object> doc = new LinkedHashMap<>(fields);
		Object key = doc.get(prop.getProperty("os.pk." + table));
		tables.computeIfAbsent(table, t -> new LinkedHashMap<>()).put(String.valueOf(key), doc);
		return new JSONObject(doc).toString();
	}

	/** Documents of the app where every query holds (equal) and every filter holds (contains). */
	public synchronized JSONArray search(String indexName, List<MatchQueryCondition> queries,
			List<MatchFilterCondition> filters, Map<String, SearchSortMode> sorts, List<String> cols, int size) {
		List<Map<String, Object>> hits = new ArrayList<>();
		if (indexName != null && indexName.equals(prop.getProperty("os.appName"))) {
			for (Map.Entry<String, Map<String, Map<String, Object>>> table : tables.entrySet()) {
				for (Map.Entry<String, Map<String, Object>> doc : table.getValue().entrySet()) {
					if (matches(doc.getKey(), doc.getValue(), queries, filters)) {
						hits.add(doc.getValue());
					}
				}
			}
		}
		Comparator<Map<String, Object>> order = (a, b) -> 0;
		for (Map.Entry<String, SearchSortMode> sort : sorts.entrySet()) {
			Comparator<Map<String, Object>> byCol = (a, b) -> compare(a.get(sort.getKey()), b.get(sort.getKey()));
			order = order.thenComparing(sort.getValue() == SearchSortMode.DESC ? byCol.reversed() : byCol);
		}
		hits.sort(order);
		JSONArray items = new JSONArray();
		for (Map<String, Object> doc : hits.subList(0, Math.min(size, hits.size()))) {
			JSONObject item = new JSONObject();
			for (String col : cols.isEmpty() ? new ArrayList<>(doc.keySet()) : cols) {
				if (doc.get(col) != null) {
					item.put(col, text(doc.get(col), false));
				}
			}
			items.put(item);
		}
		return items;
	}

	private static boolean matches(String key, Map<String, Object> doc, List<MatchQueryCondition> queries,
			List<MatchFilterCondition> filters) {
		for (MatchQueryCondition query : queries) {
			Object field = "id".equals(query.getColumnName()) ? key : doc.get(query.getColumnName());
			if (field == null || !String.valueOf(text(field, true)).equals(query.getValue().replaceAll("^'|'$", ""))) {
				return false;
			}
		}
		for (MatchFilterCondition filter : filters) {
			Object field = doc.get(filter.getColumnName());
			if (field == null || !String.valueOf(text(field, true)).contains(filter.getValue().replaceAll("^\"|\"$", ""))) {
				return false;
			}
		}
		return true;
	}

	private static Object text(Object value, boolean asString) {
		if (value instanceof List) {
			return String.join("\t", (List<String>) value);
		}
		return asString ? String.valueOf(value) : value;
	}

	private static int compare(Object a, Object b) {
		if (a == null || b == null) {
			return a == b ? 0 : a == null ? 1 : -1;
		}
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}
}
