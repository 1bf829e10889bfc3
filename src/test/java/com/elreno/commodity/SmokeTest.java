package com.elreno.commodity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmokeTest extends ContextTestBase {
	@Test
	public void starts() {
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM sku", Integer.class));
	}
}
