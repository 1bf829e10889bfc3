package com.quanovio.plugin.common.util;

import java.math.BigDecimal;

/** Stand-in for the platform's money helper: amounts are stored as a long count of fen. */
public class MoneyUtils {

	/** Fen to yuan, scale 2; null stays null. */
	public static BigDecimal Long2BigDecimal(Long fen) {
		return fen == null ? null : BigDecimal.valueOf(fen, 2);
	}
}
