/*
 * Checks that an Amazon SKU is found only by its exact lower-case string, and that other casing or
 * a null input gives null.
 */
package com.draviria.animaltown.billing.amazon;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AmazonSkuTest {

	@Test
	public void findsSkuByItsExactString() {
		assertSame(AmazonSku.KIWI_G53_VI_GOLD_1_0999, AmazonSku.getAmazonSku("kiwi_g53_vi_gold_1_0999"));
		assertNull(AmazonSku.getAmazonSku("KIWI_G53_VI_GOLD_1_0999"));
		assertNull(AmazonSku.getAmazonSku(null));
	}
}
