package com.quanovio.plugin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.property.PropertyTokenizer;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * Stand-in for the platform's paging plug-in: a query with a Page among its parameters is counted
 * first (the totals go into the Page), then run for that page only.
 */
@Intercepts(@Signature(type = Executor.class, method = "query",
		args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		Object[] args = invocation.getArgs();
		MappedStatement ms = (MappedStatement) args[0];
		Object parameter = args[1];
		Page<?> page = findPage(parameter);
		if (page == null) {
			return invocation.proceed();
		}
		Executor executor = (Executor) invocation.getTarget();
		BoundSql boundSql = ms.getBoundSql(parameter);
		Connection connection = executor.getTransaction().getConnection();
		try (PreparedStatement ps = connection.prepareStatement("SELECT COUNT(*) FROM (" + boundSql.getSql() + ") page_count")) {
			new DefaultParameterHandler(ms, parameter, boundSql).setParameters(ps);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				page.setTotalCount(rs.getInt(1));
			}
		}
		int offset = Math.max(page.getPageNo() - 1, 0) * page.getPageSize();
		String sql = boundSql.getSql() + " LIMIT " + page.getPageSize() + " OFFSET " + offset;
		BoundSql pageSql = new BoundSql(ms.getConfiguration(), sql, boundSql.getParameterMappings(), parameter);
		for (ParameterMapping mapping : boundSql.getParameterMappings()) {
			String name = new PropertyTokenizer(mapping.getProperty()).getName();
			if (boundSql.hasAdditionalParameter(name)) {
				pageSql.setAdditionalParameter(name, boundSql.getAdditionalParameter(name));
			}
		}
		return executor.query(ms, parameter, RowBounds.DEFAULT, (ResultHandler<?>) args[3],
				executor.createCacheKey(ms, parameter, RowBounds.DEFAULT, pageSql), pageSql);
	}

	private static Page<?> findPage(Object parameter) {
		if (parameter instanceof Page) {
			return (Page<?>) parameter;
		}
		if (parameter instanceof Map) {
			for (Object value : ((Map<?, ?>) parameter).values()) {
				if (value instanceof Page) {
					return (Page<?>) value;
				}
			}
		}
		return null;
	}
}
