/*
 * Drives the manager through each job with real files in a JUnit temporary directory: loading,
 * single-record changes, every report, and saving. Before each test, a fresh manager loads four
 * records, three in 2019 and one in 2020. The expected totals and percentages below are worked out
 * from those values.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the screens, through MilkWeightManager as GUI calls it
 *
 */
public class MilkWeightManagerTest {
	@TempDir
	Path dir;
	private MilkWeightManager mwm;
	
	@BeforeEach
	void load() throws IOException {
		mwm = new MilkWeightManager();
		// Farm 1 has 300 on 2019-1-31, 50 on 2019-2-1 and 7 in 2020; Farm 0 has 100 on 2019-1-5.
		Files.writeString(dir.resolve("data.csv"), "date,farm_id,weight\n"
				+ "2019-1-31,Farm 1,300\n2019-1-5,Farm 0,100\n2019-2-1,Farm 1,50\n2020-1-1,Farm 1,7\n");
		assertEquals("4 records loaded from " + dir.resolve("data.csv"), mwm.readCSVFile(dir.resolve("data.csv").toString()));
	}
	
	@Test
	void loadSkipsBadLinesAndAddsToHeldRecords() throws IOException {
		// Only the first data line parses. The rest are skipped for a missing day, a day that is
		// not a number, a weight that is not a number, and a missing weight.
		Files.writeString(dir.resolve("bad.csv"), "date,farm_id,weight\n"
				+ "2019-1-2,Farm 2,10\n2019-1,Farm 2,10\n2019-1-x,Farm 2,10\n2019-1-3,Farm 2,ten\n2019-1-4,Farm 2\n");
		assertEquals("1 records loaded from " + dir.resolve("bad.csv") + ", 4 lines skipped because they could not be read",
				mwm.readCSVFile(dir.resolve("bad.csv").toString()));
		// January now sums 100 + 300 + 10 = 410, which shows the new file added to the held
		// records. The shares are 100/410 = 24.39%, 300/410 = 73.17% and 10/410 = 2.44%.
		assertEquals(List.of("Monthly report of 2019-1 (weight, % of all farms)", "Farm 0: 100.00, 24.39%",
				"Farm 1: 300.00, 73.17%", "Farm 2: 10.00, 2.44%"),
				mwm.monthlyReportGenerator(2019, 1));
		assertThrows(FileNotFoundException.class, () -> mwm.readCSVFile(dir.resolve("none.csv").toString()));
	}
	
	@Test
	void addEditRemove() {
		assertEquals("Record added: Farm 3 on 2019-3-1, weight 40.0", mwm.addRecord(2019, 3, 1, "Farm 3", 40));
		assertEquals("Record edited: Farm 3 on 2019-3-1, weight 40.0 is now 60.0", mwm.editRecord(2019, 3, 1, "Farm 3", 40, 60));
		// After the edit the record's weight is 60, so a lookup by 40 finds nothing.
		assertEquals("No record matches Farm 3 on 2019-3-1, weight 40.0", mwm.editRecord(2019, 3, 1, "Farm 3", 40, 70));
		assertEquals("No record matches Farm 3 on 2019-3-1, weight 40.0", mwm.removeRecord(2019, 3, 1, "Farm 3", 40));
		assertEquals("Record removed: Farm 3 on 2019-3-1, weight 60.0", mwm.removeRecord(2019, 3, 1, "Farm 3", 60));
		// With the only March record removed, the monthly search is empty and throws.
		assertThrows(IllegalArgumentException.class, () -> mwm.monthlyReportGenerator(2019, 3));
	}
	
	@Test
	void farmReport() {
		List<String> report = mwm.farmReportGenerator("Farm 1", 2019);
		assertEquals(13, report.size());
		assertEquals("Farm report of Farm 1 in 2019 (weight, % of all farms)", report.get(0));
		// January has 300 for Farm 1 out of 400 in all, which is 75%.
		assertEquals("Month 1: 300.00, 75.00%", report.get(1));
		assertEquals("Month 2: 50.00, 100.00%", report.get(2));
		// December has no records, so share's zero guard gives 0.00%.
		assertEquals("Month 12: 0.00, 0.00%", report.get(12));
		// 2020 has data, but none for Farm 0, so the farm check throws.
		assertThrows(IllegalArgumentException.class, () -> mwm.farmReportGenerator("Farm 0", 2020));
	}
	
	@Test
	void annualMonthlyAndDateRangeReports() {
		// The 2019 whole is 450: Farm 0's 100 is 22.22% and Farm 1's 350 is 77.78%.
		assertEquals(List.of("Annual report of 2019 (weight, % of all farms)", "Farm 0: 100.00, 22.22%",
				"Farm 1: 350.00, 77.78%"), mwm.annualReportGenerator(2019));
		assertEquals(List.of("Monthly report of 2019-2 (weight, % of all farms)", "Farm 1: 50.00, 100.00%"),
				mwm.monthlyReportGenerator(2019, 2));
		// The range 1-6 to 2-1 leaves out Farm 0's record on 1-5 and includes both Farm 1 ends,
		// 300 + 50 = 350.
		assertEquals(List.of("Date range report of 2019-1-6 to 2019-2-1 (weight, % of all farms)", "Farm 1: 350.00, 100.00%"),
				mwm.dateRangeReportGenerator(2019, 1, 6, 2, 1));
		assertThrows(IllegalArgumentException.class, () -> mwm.annualReportGenerator(2018));
	}
	
	@Test
	void savedDataLoadsBackAndReportIsSavedAsShown() throws IOException {
		String data = dir.resolve("out.csv").toString();
		mwm.saveData(data);
		MilkWeightManager loaded = new MilkWeightManager();
		assertEquals("4 records loaded from " + data, loaded.readCSVFile(data));
		// Reports are compared rather than file text, because saving writes weights in Double's
		// string form.
		assertEquals(mwm.annualReportGenerator(2019), loaded.annualReportGenerator(2019));
		assertEquals(mwm.annualReportGenerator(2020), loaded.annualReportGenerator(2020));
		
		List<String> report = mwm.monthlyReportGenerator(2019, 1);
		mwm.saveReport(report, dir.resolve("report.txt").toString());
		// readAllLines drops the line breaks that println added, so the lines read back equal the
		// report list.
		assertEquals(report, Files.readAllLines(dir.resolve("report.txt")));
	}
}
