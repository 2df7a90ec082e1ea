/*
 * Holds one milk weight record as a plain value: a year, month and day, a farm ID and a weight.
 * Only the weight can change after construction, through setWeight. The store finds a record by
 * comparing all five values, so after an edit the record is found only by its new weight.
 */
package application;

/**
 * One milk weight record: the date it was taken, the farm it belongs to and its weight
 *
 */
public class MilkWeight {
	private int year;
	private int month;
	private int day;
	private String farmID;
	/**
	 * The date parts are stored exactly as given and are not range checked, so a month of 13 or a
	 * day of 0 is kept.
	 */
	private double weight;
	
	/**
	 * Creates a record
	 * 
	 * @param year the year of the record
	 * @param month the month of the record
	 * @param day the day of the record
	 * @param farmID the farmID which belongs to the record
	 * @param weight the weight of the record
	 */
	public MilkWeight(int year, int month, int day, String farmID, double weight) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.farmID = farmID;
		this.weight = weight;
	}
	
	/**
	 * @return the year of the record
	 */
	public int getYear() {
		return year;
	}
	
	/**
	 * @return the month of the record
	 */
	public int getMonth() {
		return month;
	}
	
	/**
	 * @return the day of the record
	 */
	public int getDay() {
		return day;
	}
	
	/**
	 * @return the farmID which belongs to the record
	 */
	public String getFarmID() {
		return farmID;
	}
	
	/**
	 * @return the weight of the record
	 */
	public double getWeight() {
		return weight;
	}
	
	/**
	 * Sets a new weight, used when a record is edited
	 * 
	 * @param weight the new weight of the record
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}
}
