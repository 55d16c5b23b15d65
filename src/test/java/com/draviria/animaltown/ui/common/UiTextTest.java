/*
 * Tests UiText lookup and translation. Constants are found by case-insensitive name. Their text
 * follows IntlUtils.LOCALE: a translation row is used when the locale has one, and English
 * otherwise. An argument fills a placeholder.
 */
package com.draviria.animaltown.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.intl.IntlUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiTextTest {

	/**
	 * LOCALE is static shared state, so it is reset after each test to keep other tests in
	 * English.
	 */
	@After
	public void backToEnglish() {
		IntlUtils.LOCALE = "en";
	}

	@Test
	public void translatesByKeyAndFallsBackToEnglish() throws Exception {
		GenericDbHelper helper = GenericDbHelper.getHelper(RuntimeEnvironment.getApplication(), GenericDbHelper.DbType.GAME_DB);
		// Inserts a ja row for RETRY whose translation is the string null; the test expects that
		// to read as empty text rather than falling back to English.
		IntlTranslation blank = new IntlTranslation();
		blank.id = 1000;
		blank.translationKey = "RETRY";
		blank.locale = "ja";
		blank.translation = "null";
		helper.getDao(IntlTranslation.class).create(blank);

		assertEquals("OKAY", UiText.OKAY.getText());
		IntlUtils.LOCALE = "ja";
		assertEquals("オーケー", UiText.OKAY.getText());
		// EXIT has no ja row here, so its English text comes back.
		assertEquals("Exit", UiText.EXIT.getText());
		assertEquals("", UiText.RETRY.getText());
		IntlUtils.LOCALE = "en";
		assertEquals("OKAY", UiText.OKAY.getText());
	}

	@Test
	public void findsConstantsIgnoringCase() {
		assertSame(UiText.RETRY, UiText.getUiText("retry"));
		assertSame(UiText.THANK_YOU, UiText.getUiText("Thank_You"));
		// The argument 3 fills AVAILABLE's placeholder.
		assertEquals("Available: 3", UiText.AVAILABLE.getText("3"));
	}
}
