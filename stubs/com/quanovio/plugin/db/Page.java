package com.quanovio.plugin.db;

/** Stand-in for the platform's page: pages counted from 1; PageInterceptor fills the totals. */
public class Page<T> {

	private final int pageNo;
	private final int pageSize;
	private int totalCount;

	public Page(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalPages() {
		return pageSize <= 0 ? 0 : (totalCount + pageSize - 1) / pageSize;
	}
}
