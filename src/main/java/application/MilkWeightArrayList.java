/*
 * Keeps every record in one list, in the order it was added, and answers the manager's searches by
 * scanning that list from the start each time. A lookup by all five fields returns the first match
 * or null. The year, month, farm and date range searches copy matching records into a new list.
 * When nothing matches, they throw IllegalArgumentException through found, so a caller never
 * receives an empty list from them.
 */
package application;

import java.util.ArrayList;

/**
 * The record store: an ArrayList of MilkWeight records, searched the way ArrayListADT describes
 *
 */
public class MilkWeightArrayList implements ArrayListADT {
	/**
	 * Duplicates are allowed, so two equal records both stay; get and remove always reach the
	 * earlier one first.
	 */
	private ArrayList<MilkWeight> records = new ArrayList<MilkWeight>();
	
	/**
	 * Adds a new MilkWeight record to the store
	 * 
	 * @param mw the record to add
	 */
	@Override
	public void add(MilkWeight mw) {
		records.add(mw);
	}
	
	/**
	 * Removes the first record that matches all five fields
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 * @return the removed record, if doesn't exist, return null
	 */
	@Override
	public MilkWeight remove(int year, int month, int day, String farmID, double weight) {
		// Reuses get, so removal follows the same first-match rule and the same exact weight
		// comparison.
		MilkWeight mw = get(year, month, day, farmID, weight);
		if (mw != null) {
			// MilkWeight does not override equals, so ArrayList.remove matches by identity and
			// removes exactly the object that get returned, even when an equal duplicate sits in
			// the list.
			records.remove(mw);
		}
		return mw;
	}
	
	/**
	 * Finds the first record that matches all five fields
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 * @return the found record, if doesn't exist, return null
	 */
	@Override
	public MilkWeight get(int year, int month, int day, String farmID, double weight) {
		for (MilkWeight mw : records) {
			// Weight is compared with ==, so it must be the exact stored double: 40 matches a
			// record of 40.0, but 40.0001 does not. A stored record with a null farmID would throw
			// here, because equals is called on it.
			if (mw.getYear() == year && mw.getMonth() == month && mw.getDay() == day
					&& mw.getFarmID().equals(farmID) && mw.getWeight() == weight) {
				return mw;
			}
		}
		return null;
	}
	
	/**
	 * Gets the records of a year
	 * 
	 * @param year the year of the records
	 * @return the list of the records that belongs to the year
	 * @throws IllegalArgumentException, if no data found
	 */
	@Override
	public ArrayList<MilkWeight> getYearList(int year) {
		// A fresh list on each call, so adding to or clearing it leaves the store unchanged,
		// though the records in it are the same objects.
		ArrayList<MilkWeight> list = new ArrayList<MilkWeight>();
		for (MilkWeight mw : records) {
			if (mw.getYear() == year) {
				list.add(mw);
			}
		}
		return found(list, "No data found for year " + year);
	}
	
	/**
	 * Gets the records of a month of a particular year
	 * 
	 * @param year the year of the records
	 * @param month the month of the records to find
	 * @return the list of the records that belongs to the year-month
	 * @throws IllegalArgumentException, if no data found
	 */
	@Override
	public ArrayList<MilkWeight> getMonthList(int year, int month) {
		ArrayList<MilkWeight> list = new ArrayList<MilkWeight>();
		for (MilkWeight mw : records) {
			if (mw.getYear() == year && mw.getMonth() == month) {
				list.add(mw);
			}
		}
		return found(list, "No data found for " + year + "-" + month);
	}
	
	/**
	 * Gets the records of a farm in a particular year
	 * 
	 * @param year the year of the records
	 * @param farmID the farmID of the records to find
	 * @return the list of the records that belongs to the year-farmID
	 * @throws IllegalArgumentException, if no data found
	 */
	@Override
	public ArrayList<MilkWeight> getFarmList(int year, String farmID) {
		ArrayList<MilkWeight> list = new ArrayList<MilkWeight>();
		for (MilkWeight mw : records) {
			if (mw.getYear() == year && mw.getFarmID().equals(farmID)) {
				list.add(mw);
			}
		}
		return found(list, "No data found for " + farmID + " in year " + year);
	}
	
	/**
	 * Gets the records of startYear from startMonth-startDay to endMonth-endDay, both ends included
	 * 
	 * @param startYear the year of the range
	 * @param startMonth the start month of the range
	 * @param startDay the start day of the range
	 * @param endMonth the end month of the range
	 * @param endDay the end day of the range
	 * @return the list of the records that belongs to the range
	 * @throws IllegalArgumentException, if no data found or the dates provided are invalid
	 */
	@Override
	public ArrayList<MilkWeight> getDateRangeList(int startYear, int startMonth, int startDay, int endMonth, int endDay) {
		// month * 100 + day orders two dates of one year
		int start = startMonth * 100 + startDay;
		int end = endMonth * 100 + endDay;
		// Example: a range from 3-15 to 5-2 gives start 315 and end 502. Swapping the ends gives
		// 502 > 315, which throws before any scanning. Days are not checked against month lengths,
		// so 2-31 is accepted as 231.
		if (start > end) {
			throw new IllegalArgumentException("The start date " + startYear + "-" + startMonth + "-" + startDay
					+ " is after the end date " + startYear + "-" + endMonth + "-" + endDay);
		}
		ArrayList<MilkWeight> list = new ArrayList<MilkWeight>();
		for (MilkWeight mw : records) {
			// Only startYear is tested, so a range never reaches another year: a 2020-4-1 record
			// is left out of a 2019 range even when its month and day fall inside it.
			int date = mw.getMonth() * 100 + mw.getDay();
			if (mw.getYear() == startYear && date >= start && date <= end) {
				list.add(mw);
			}
		}
		return found(list, "No data found from " + startYear + "-" + startMonth + "-" + startDay
				+ " to " + startYear + "-" + endMonth + "-" + endDay);
	}
	
	/**
	 * Gets every stored record, used to save the data
	 * 
	 * @return a copy of the list of all records, which may be empty
	 */
	public ArrayList<MilkWeight> getAllList() {
		// A copy, so the caller can iterate or change it without touching the store.
		return new ArrayList<MilkWeight>(records);
	}
	
	/**
	 * Gets the number of stored records
	 * 
	 * @return the size of the records
	 */
	@Override
	public int size() {
		return records.size();
	}
	
	/**
	 * Returns a search's list, or throws when the search found nothing
	 * 
	 * @param list the records found
	 * @param message the message to throw with when list is empty
	 * @return list, which is not empty
	 */
	private ArrayList<MilkWeight> found(ArrayList<MilkWeight> list, String message) {
		// Every list search ends here, so an empty result is reported as an exception carrying the
		// given message rather than returned.
		if (list.isEmpty()) {
			throw new IllegalArgumentException(message);
		}
		return list;
	}
}
