/*
 * Sits between the screens and the record store. It parses .csv lines into records, applies
 * single-record changes, turns store searches into report lines and writes data or reports to
 * files. Every result is text: either a status message, or a list of report lines whose first
 * entry is a title ending in the column names. Each report line holds a total weight and its
 * percentage of the period's whole, printed to two decimal places. When a period is empty, the
 * store's exception passes straight through to the caller.
 */
package application;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

/**
 * Does the work behind GUI's screens: loads and saves records, changes single records and builds
 * the reports
 *
 */
public class MilkWeightManager {
	/**
	 * This is the first line saveData writes. readCSVFile skips the first line whatever it holds,
	 * so saved files and hand-made files load the same way.
	 */
	private static final String HEADER = "date,farm_id,weight";
	/**
	 * Appended to every report title to name the two numbers that share prints on each line.
	 */
	private static final String COLUMNS = " (weight, % of all farms)";
	/**
	 * The only store. Every method reads or changes it, and loading adds to it rather than
	 * replacing it.
	 */
	private MilkWeightArrayList records;
	
	/**
	 * Creates a manager with an empty record store
	 */
	public MilkWeightManager() {
		records = new MilkWeightArrayList();
	}
	
	/**
	 * Adds every record of a .csv file to those already held. The first line is the header and is
	 * skipped; a line that doesn't parse is skipped too.
	 * 
	 * @param fileName the name of the .csv file
	 * @return a message saying how many records were loaded and how many lines were skipped
	 * @throws FileNotFoundException if the file doesn't exist
	 */
	public String readCSVFile(String fileName) throws FileNotFoundException {
		int loaded = 0;
		int skipped = 0;
		Scanner scanner = new Scanner(new File(fileName));
		// The guard lets an empty file load zero records instead of failing on nextLine.
		if (scanner.hasNextLine()) {
			scanner.nextLine();
		}
		while (scanner.hasNextLine()) {
			String[] fields = scanner.nextLine().split(",");
			String[] date = fields[0].split("-");
			try {
				// A wrong count of fields or date parts is turned into the same exception as a bad
				// number, so every unreadable line is counted alike. For example, "2019-1,Farm
				// 2,10" has two date parts and "2019-1-4,Farm 2" has two fields; both are skipped.
				if (fields.length != 3 || date.length != 3) {
					throw new NumberFormatException();
				}
				// The farm ID is kept exactly as written, spaces included. The month and day are
				// not range checked.
				records.add(new MilkWeight(Integer.parseInt(date[0]), Integer.parseInt(date[1]),
						Integer.parseInt(date[2]), fields[1], Double.parseDouble(fields[2])));
				loaded++;
			} catch (NumberFormatException excpt) {
				skipped++;
			}
		}
		scanner.close();
		// For example, four good lines and no bad ones give "4 records loaded from data.csv".
		String message = loaded + " records loaded from " + fileName;
		if (skipped > 0) {
			message += ", " + skipped + " lines skipped because they could not be read";
		}
		return message;
	}
	
	/**
	 * Adds a record
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 * @return a message saying what was added
	 */
	public String addRecord(int year, int month, int day, String farmID, double weight) {
		records.add(new MilkWeight(year, month, day, farmID, weight));
		return "Record added: " + describe(year, month, day, farmID, weight);
	}
	
	/**
	 * Sets the weight of the record that matches all five fields
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 * @param newWeight the weight to set
	 * @return a message saying what was edited, or that no record matches
	 */
	public String editRecord(int year, int month, int day, String farmID, double weight, double newWeight) {
		// The old weight is part of the lookup key. Afterwards the record can be found only by
		// newWeight, and the message still shows the old weight.
		MilkWeight mw = records.get(year, month, day, farmID, weight);
		if (mw == null) {
			return "No record matches " + describe(year, month, day, farmID, weight);
		}
		mw.setWeight(newWeight);
		return "Record edited: " + describe(year, month, day, farmID, weight) + " is now " + newWeight;
	}
	
	/**
	 * Removes the record that matches all five fields
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 * @return a message saying what was removed, or that no record matches
	 */
	public String removeRecord(int year, int month, int day, String farmID, double weight) {
		// A null from the store is the only sign that nothing matched; the store is left unchanged
		// in that case.
		if (records.remove(year, month, day, farmID, weight) == null) {
			return "No record matches " + describe(year, month, day, farmID, weight);
		}
		return "Record removed: " + describe(year, month, day, farmID, weight);
	}
	
	/**
	 * Builds a farm's report for a year: for each month, the farm's total weight and its share of
	 * all farms' total
	 * 
	 * @param farmID the farm of the report
	 * @param year the year of the report
	 * @return the report's lines, the title first
	 * @throws IllegalArgumentException if the farm has no records in the year
	 */
	public ArrayList<String> farmReportGenerator(String farmID, int year) {
		// Only called for its IllegalArgumentException when the farm has no records in the year
		records.getFarmList(year, farmID);
		// Every farm's records for the year are kept, so each month's share is measured against
		// all farms' total for that month.
		ArrayList<MilkWeight> yearList = records.getYearList(year);
		ArrayList<String> report = new ArrayList<String>();
		report.add("Farm report of " + farmID + " in " + year + COLUMNS);
		// All twelve months are always listed, so the report has thirteen lines. A month with no
		// records prints 0.00 and 0.00%. For example, 300 of January's 400 prints "Month 1:
		// 300.00, 75.00%".
		for (int month = 1; month <= 12; month++) {
			double farmTotal = 0;
			double allTotal = 0;
			for (MilkWeight mw : yearList) {
				if (mw.getMonth() == month) {
					allTotal += mw.getWeight();
					if (mw.getFarmID().equals(farmID)) {
						farmTotal += mw.getWeight();
					}
				}
			}
			report.add("Month " + month + ": " + share(farmTotal, allTotal));
		}
		return report;
	}
	
	/**
	 * Builds the annual report: each farm's total weight in the year and its share of the total
	 * 
	 * @param year the year of the report
	 * @return the report's lines, the title first
	 * @throws IllegalArgumentException if there are no records in the year
	 */
	public ArrayList<String> annualReportGenerator(int year) {
		return farmShares("Annual report of " + year, records.getYearList(year));
	}
	
	/**
	 * Builds the monthly report: each farm's total weight in the month and its share of the total
	 * 
	 * @param year the year of the report
	 * @param month the month of the report
	 * @return the report's lines, the title first
	 * @throws IllegalArgumentException if there are no records in the month
	 */
	public ArrayList<String> monthlyReportGenerator(int year, int month) {
		return farmShares("Monthly report of " + year + "-" + month, records.getMonthList(year, month));
	}
	
	/**
	 * Builds the date range report: each farm's total weight in the range and its share of the
	 * total. Both ends are included.
	 * 
	 * @param startYear the year of the range
	 * @param startMonth the start month of the range
	 * @param startDay the start day of the range
	 * @param endMonth the end month of the range
	 * @param endDay the end day of the range
	 * @return the report's lines, the title first
	 * @throws IllegalArgumentException if there are no records in the range or it is misordered
	 */
	public ArrayList<String> dateRangeReportGenerator(int startYear, int startMonth, int startDay, int endMonth, int endDay) {
		return farmShares("Date range report of " + startYear + "-" + startMonth + "-" + startDay + " to "
				+ startYear + "-" + endMonth + "-" + endDay,
				records.getDateRangeList(startYear, startMonth, startDay, endMonth, endDay));
	}
	
	/**
	 * Writes the header and every record to a .csv file that readCSVFile loads back
	 * 
	 * @param fileName the name of the .csv file
	 * @throws FileNotFoundException if the file can't be written
	 */
	public void saveData(String fileName) throws FileNotFoundException {
		// PrintWriter creates the file or empties an existing one before writing.
		PrintWriter writer = new PrintWriter(fileName);
		writer.println(HEADER);
		// Dates are written without zero padding, such as 2019-1-5, which parseInt reads back.
		// Weights go through Double's string form, so 300 is written as 300.0.
		for (MilkWeight mw : records.getAllList()) {
			writer.println(mw.getYear() + "-" + mw.getMonth() + "-" + mw.getDay() + "," + mw.getFarmID() + ","
					+ mw.getWeight());
		}
		writer.close();
	}
	
	/**
	 * Writes a report's lines to a .txt file, one per line
	 * 
	 * @param report the report's lines
	 * @param fileName the name of the .txt file
	 * @throws FileNotFoundException if the file can't be written
	 */
	public void saveReport(List<String> report, String fileName) throws FileNotFoundException {
		PrintWriter writer = new PrintWriter(fileName);
		for (String reportLine : report) {
			writer.println(reportLine);
		}
		writer.close();
	}
	
	/**
	 * @return a record as the messages show it
	 */
	private String describe(int year, int month, int day, String farmID, double weight) {
		return farmID + " on " + year + "-" + month + "-" + day + ", weight " + weight;
	}
	
	/**
	 * @return a total weight and its percentage of the whole, 0 when the whole is 0
	 */
	private String share(double total, double whole) {
		// Guards against a whole of zero, which would otherwise give NaN. For example, 350 of 450
		// gives 77.777…, printed as 77.78%.
		double percent = whole == 0 ? 0 : total * 100 / whole;
		return String.format("%.2f, %.2f%%", total, percent);
	}
	
	/**
	 * @param title the first line of the report
	 * @param list the records of the report's period
	 * @return the title, then each farm's total and share of the period, in farm ID order
	 */
	private ArrayList<String> farmShares(String title, ArrayList<MilkWeight> list) {
		// TreeMap orders farm IDs as strings, so "Farm 10" sorts before "Farm 2".
		TreeMap<String, Double> totals = new TreeMap<String, Double>();
		double whole = 0;
		for (MilkWeight mw : list) {
			// Each farm's weights add up under its ID, while whole sums every record of the
			// period, so the shares add up to about 100%.
			totals.put(mw.getFarmID(), totals.getOrDefault(mw.getFarmID(), 0.0) + mw.getWeight());
			whole += mw.getWeight();
		}
		ArrayList<String> report = new ArrayList<String>();
		report.add(title + COLUMNS);
		for (Map.Entry<String, Double> entry : totals.entrySet()) {
			report.add(entry.getKey() + ": " + share(entry.getValue(), whole));
		}
		return report;
	}
}
