/*
 * Checks the store's rules directly. Lookups need all five fields to match and return the stored
 * object itself. Empty searches throw instead of returning empty lists. Date ranges include both
 * ends, stay inside one year and reject a start after the end. JUnit creates a new test instance
 * for each test, so every test starts with an empty store.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The rules of the record store that the manager's jobs rest on
 *
 */
public class MilkWeightArrayListTest {
	private MilkWeightArrayList store = new MilkWeightArrayList();
	private MilkWeight mw = new MilkWeight(2019, 3, 15, "Farm 1", 40);
	
	@Test
	void getAndRemoveMatchAllFiveFields() {
		store.add(mw);
		assertNull(store.get(2018, 3, 15, "Farm 1", 40));
		assertNull(store.get(2019, 4, 15, "Farm 1", 40));
		assertNull(store.get(2019, 3, 16, "Farm 1", 40));
		assertNull(store.get(2019, 3, 15, "Farm 2", 40));
		// A remove that differs only in weight finds nothing and leaves the record in place, as
		// the size check shows.
		assertNull(store.remove(2019, 3, 15, "Farm 1", 41));
		assertEquals(1, store.size());
		assertSame(mw, store.get(2019, 3, 15, "Farm 1", 40));
		assertSame(mw, store.remove(2019, 3, 15, "Farm 1", 40));
		assertEquals(0, store.size());
	}
	
	@Test
	void listsThrowWhenNothingMatches() {
		store.add(mw);
		assertThrows(IllegalArgumentException.class, () -> store.getYearList(2018));
		assertThrows(IllegalArgumentException.class, () -> store.getMonthList(2019, 4));
		assertThrows(IllegalArgumentException.class, () -> store.getFarmList(2019, "Farm 2"));
		assertThrows(IllegalArgumentException.class, () -> store.getDateRangeList(2019, 3, 16, 12, 31));
	}
	
	@Test
	void dateRangeIncludesBothEndsAndRejectsStartAfterEnd() {
		store.add(mw);
		store.add(new MilkWeight(2019, 3, 14, "Farm 1", 1));
		store.add(new MilkWeight(2019, 5, 2, "Farm 1", 2));
		store.add(new MilkWeight(2019, 5, 3, "Farm 1", 3));
		store.add(new MilkWeight(2020, 4, 1, "Farm 1", 4));
		// The range 315 to 502 takes 3-15 and 5-2, but not 3-14, 5-3 or the 2020 record.
		assertEquals(2, store.getDateRangeList(2019, 3, 15, 5, 2).size());
		// A range whose start equals its end covers that single day.
		assertEquals(1, store.getDateRangeList(2019, 3, 15, 3, 15).size());
		assertThrows(IllegalArgumentException.class, () -> store.getDateRangeList(2019, 5, 2, 3, 15));
	}
}
