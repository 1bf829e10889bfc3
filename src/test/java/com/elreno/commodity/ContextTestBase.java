/*
 * Gives each test an injected data source and a JdbcTemplate built before every test method. JUnit
 * 4 runs superclass @Before methods first, so a subclass's seed rows land in tables already
 * emptied here.
 */
package com.elreno.commodity;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Tests run through the program's own context; every table starts empty. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class ContextTestBase {

	@Autowired
	protected DataSource dataSource;

	protected JdbcTemplate jdbc;

	@Before
	public void clearTables() {
		jdbc = new JdbcTemplate(dataSource);
		for (String table : jdbc.queryForList(
				"SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'", String.class)) {
			// Every table in the PUBLIC schema is truncated, so rows left by an earlier test
			// cannot leak in, even from another class sharing the cached Spring context.
			jdbc.execute("TRUNCATE TABLE " + table);
		}
	}
}
