/*
 * Robolectric test that a MedalTableItem row shows a MedalInfo as six text children, in the order
 * rank, nation, gold, silver, bronze and total, and that a second setMedalInfo rewrites those same
 * children and keeps the new object.
 */
package org.talvavex.olympicsmedal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MedalTableItemTest {

	/**
	 * The child count is checked first, so a row that appended views on the second set fails here
	 * before any text is compared.
	 */
	private static void assertShows(MedalTableItem row, String... texts) {
		assertEquals(texts.length, row.getChildCount());
		for (int i = 0; i < texts.length; i++) {
			assertEquals(texts[i], ((TextView) row.getChildAt(i)).getText().toString());
		}
	}

	@Test
	public void rowShowsMedalInfoAndASecondReplacesIt() {
		MedalTableItem row = new MedalTableItem(RuntimeEnvironment.getApplication());
		MedalInfo china = new MedalInfo(1, "China", 51, 21, 28);
		row.setMedalInfo(china);
		assertShows(row, "1", "China", "51", "21", "28", "100");
		assertSame(china, row.getMedalInfo());

		MedalInfo usa = new MedalInfo(2, "United States", 36, 38, 36);
		row.setMedalInfo(usa);
		// 110 is 36 + 38 + 36 from getTotal; no total is passed in.
		assertShows(row, "2", "United States", "36", "38", "36", "110");
		assertSame(usa, row.getMedalInfo());
	}
}
