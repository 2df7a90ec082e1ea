package application;

import java.util.ArrayList;

/**
 * Record store used by the manager. get and remove match a record on all five fields at once, so
 * one differing field means no match and null is returned. getYearList, getMonthList and
 * getFarmList throw IllegalArgumentException when nothing matches rather than returning an empty
 * list. getDateRangeList takes a single year, so a range can never cross a year boundary. size is
 * the number of stored records.
 */
public interface ArrayListADT {
	/**
	 * MilkWeight Manager adds a new MilkWeight record to ArrayList
	 * 
	 * @param mw the record to add
	 */
	public void add(MilkWeight mw);
	
	/**
	 * MilkWeight Manager removes a MilkWeight record according to the user's input
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 * @return the removed record, if doesn't exist, return null
	 */
	public MilkWeight remove(int year, int month, int day, String farmID, double weight);

	/**
	 * MilkWeight Manager finds a MilkWeight record according to the user's input
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 * @return the found record, if doesn't exist, return null
	 */
	public MilkWeight get(int year, int month, int day, String farmID, double weight);
	
	/**
	 * MilkWeight Manager gets a list of records that belongs to the user input year
	 * 
	 * @param year the year of the records
	 * @return the list of the records that belongs to the year
	 * @throws IllegalArgumentException, if no data found
	 */
	public ArrayList<MilkWeight> getYearList(int year);
	
	/**
	 * MilkWeight Manager gets a list of records that belongs to the user input month of a particular year
	 * 
	 * @param year the year of the records
	 * @param month the month of the records to find
	 * @return the list of the records that belongs to the year-month
	 * @throws IllegalArgumentException, if no data found
	 */
	public ArrayList<MilkWeight> getMonthList(int year, int month);
	
	/**
	 * MilkWeight Manager gets a list of records that belongs to the user input farm of a particular year
	 * 
	 * @param year the year of the records
	 * @param farmID the farmID of the records to find
	 * @return the list of the records that belongs to the year-farmID
	 * @throws IllegalArgumentException, if no data found
	 */
	public ArrayList<MilkWeight> getFarmList(int year, String farmID);
	
	/**
	 * MilkWeight Manager gets a list of records that falls into a range of data of a particular year
	 * 
	 * @param startYear the year of the range
	 * @param startMonth the start month of the range
	 * @param startDay the start day of the range
	 * @param endMonth the end month of the range
	 * @param endDay the end day of the range
	 * @return the list of the records that belongs to the range
	 * @throws IllegalArgumentException, if no data found or the dates provided are invalid
	 */
	public ArrayList<MilkWeight> getDateRangeList(int startYear, int startMonth, int startDay, int endMonth, int endDay);
	
	/**
	 * MilkWeight Manager gets the size of the records
	 * 
	 * @return the size of the records
	 */
	public int size();
}
