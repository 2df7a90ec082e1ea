/*
 * Builds the JavaFX panels that collect user input, check it, and pass it to one shared
 * MilkWeightManager; each result or error message from the manager is shown in a modal information
 * alert. loadFile and addEditRemove change the manager's records, getReport asks the manager for
 * report lines, and fileOutput writes either the records or the current report to disk. The report
 * panel and the report view share one ListView. Each report button replaces that list's items,
 * reportView displays it, and fileOutput saves whatever it holds at that moment. The list
 * therefore starts empty until a report succeeds.
 */
package application;

import java.io.FileNotFoundException;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * This class is about functions that developed in GUI
 *
 */
public class GUI {
	/**
	 * Single manager used by every panel's handlers, so records loaded in one panel are the ones
	 * edited, reported and saved in the others.
	 */
	private MilkWeightManager mwm = new MilkWeightManager();
	/**
	 * Shared report list: filled by the getReport handlers, shown by reportView and read by
	 * fileOutput; a JavaFX node has only one parent, so calling reportView again moves this same
	 * list.
	 */
	private ListView<String> report = new ListView<String>();
	
	/**
	 * Shows the dialog with showAndWait, which blocks the handler until the user closes it; the
	 * filtered result is discarded, so the button pressed has no effect on what follows, and the
	 * returned alert is already closed.
	 */
	private Alert alertGenerator(String message) {
		Alert alert = new Alert(Alert.AlertType.INFORMATION, message);
		alert.getDialogPane().setPrefSize(650, 225);
		alert.showAndWait().filter(response -> response == ButtonType.OK);
		return alert;
	}
	
	/**
	 * Builds the load panel; its handler accepts a name only if the text after the last dot is
	 * "csv", then lets the manager read the file.
	 */
	public VBox loadFile() {
		Label l = new Label("Open local .csv file\nThe file should be in the same folder as the program.");
		Label l1 = new Label("Enter file name here:    ");
		Label l2 = new Label("\n\n");
		TextField t1 = new TextField();
		Button b1 = new Button("Submit");
		HBox hb = new HBox();
		hb.getChildren().addAll(l1,t1,b1);
		VBox vb = new VBox();
		vb.getChildren().addAll(l,hb,l2);
		b1.setOnAction((ActionEvent event) -> {
			String fileName = t1.getText();
			// Splits on a literal dot (escaped, since split takes a regex); "farm.csv" gives
			// ["farm","csv"], and the comparison is case-sensitive, so "farm.CSV" is rejected.
			String[] temp = fileName.split("\\.");
			String ending = temp[temp.length-1];
			if (!ending.equals("csv")) {
				String message = "Please enter a file name which ends in .csv. Only .csv file can be loaded!";
				alertGenerator(message);
			} else {
				try {
					// The manager's returned text is shown as is; only a missing file is turned
					// into a fixed message here.
					String message = mwm.readCSVFile(fileName);
					alertGenerator(message);
				}
				catch (FileNotFoundException excpt) {
					String message= "The file is not found!";
					alertGenerator(message);
				}
			}
		});
		return vb;
	}
	
	/**
	 * Builds the add/edit/remove form; one Submit button serves all three actions, chosen by the
	 * combo box.
	 */
	public VBox addEditRemove() {
		Label l1 = new Label ("Add/Edit/Remove milk weight information");
		Label l2 = new Label ("Choose an action from add/edit/remove");
		ComboBox<String> cb = new ComboBox<String>();
		cb.getItems().addAll(
        		"Add",
        		"Edit",
        		"Remove"
        );
		Label LfarmID = new Label ("  Farm ID:");
		Label Lyear = new Label ("       Year:");
		Label Lmonth = new Label ("    Month:");
		Label Lday = new Label ("        Day:");
		Label Lweight = new Label ("    Weight:");
		Label LnewWeight1 = new Label ("New Weight:");
		Label LnewWeight2 = new Label ("(New Weight field is for edit only)");
		TextField TfarmID = new TextField();
		TextField Tyear = new TextField();
		TextField Tmonth = new TextField();
		TextField Tday = new TextField();
		TextField Tweight = new TextField();
		TextField TnewWeight = new TextField();
		Button b1 = new Button("Submit");
		Label l4  = new Label ("                              ");
		HBox h1 = new HBox();
		h1.getChildren().addAll(l4,b1);
		HBox hfarmID  = new HBox();
		hfarmID.getChildren().addAll(LfarmID, TfarmID);
		HBox hyear = new HBox();
		hyear.getChildren().addAll(Lyear, Tyear);
		HBox hmonth  = new HBox();
		hmonth.getChildren().addAll(Lmonth, Tmonth);
		HBox hday  = new HBox();
		hday.getChildren().addAll(Lday, Tday);
		HBox hweight  = new HBox();
		hweight.getChildren().addAll(Lweight, Tweight);
		HBox hnewWeight  = new HBox();
		hnewWeight.getChildren().addAll(LnewWeight1, TnewWeight);
		Label l5 = new Label ("  Enter information for a milk weight record here:");
		VBox v1 = new VBox();
		v1.getChildren().addAll(l5, hfarmID, hyear, hmonth, hday, hweight, hnewWeight, LnewWeight2, h1);
		VBox v2 = new VBox();
		v2.getChildren().addAll(l2, cb);
		BorderPane bp1 = new BorderPane();
		bp1.setLeft(v2);
		bp1.setCenter(v1);
		Label l3 = new Label("\n\n");
		VBox complete = new VBox();
		complete.getChildren().addAll(l1, bp1, l3);
		// Checks every common field before acting and gathers all problems into one message, so
		// the user sees each error at once instead of one per submit.
		b1.setOnAction((ActionEvent event) -> {
			// The -1 values satisfy definite assignment only; they are used just when errmsg is
			// empty, which means every parse succeeded.
			int year = -1;
			int month = -1;
			int day = -1;
			double weight = -1;
			double newWeight = -1;
			String errmsg = "";
			try {
				// If year fails to parse, month and day are not read, and the single date-format
				// message covers all three fields.
				year = Integer.parseInt(Tyear.getText());
				month = Integer.parseInt(Tmonth.getText());
				day = Integer.parseInt(Tday.getText());
				if (year<0) {
					errmsg+="Year information is invalid. Year should not be less than 0\n";
				}
				if (month<1 || month>12) {
					errmsg+="Month information is invalid. Month should not be less than 1 or greater than 12\n";
				}
				// Day is checked against 1..31 only, regardless of month, so 2-30 passes this
				// step.
				if (day<1 || day>31) {
					errmsg+="Day information is invalid. Day should not be less than 1 or greater than 31\n";
				}
			}
			catch (Exception excpt) {
				errmsg+="Date format is incorrect. Year, month, and day should be integers\n";
			}
			try {
				weight = Double.parseDouble(Tweight.getText());
				if (weight<0) {
					errmsg+="Weight information is invalid. Weight should not be less than 0\n";
				}
			}
			catch (Exception excpt) {
				errmsg+="Weight format is incorrect. Weight should be a number.\n";
			}
			String farmID = TfarmID.getText();
			if (farmID.equals("")) {
				errmsg+="Farm ID should not be empty.\n";
			}
			if (!errmsg.equals("")) {
				errmsg = "Error! Please check error message below:\n" + errmsg;
				alertGenerator(errmsg);
			} else {
				// The action is looked at only after the shared fields pass; getValue is null
				// while nothing is selected.
				if (cb.getValue()==null) {
					String message = "Please select from Add/Edit/Remove!";
					alertGenerator(message);
				} else if (cb.getValue().equals("Add")) {
					String message = mwm.addRecord(year, month, day, farmID, weight);
					alertGenerator(message);
				}
				else if (cb.getValue().equals("Edit")) {
					// New weight is parsed only for Edit; errmsg is empty at this point, so any
					// message shown here lists only new-weight problems.
					try {
						newWeight = Double.parseDouble(TnewWeight.getText());
						if (newWeight<0) {
							errmsg+="New weight information is invalid, it should not be less than 0\n";
						}
					}
					catch(Exception excpt) {
						errmsg+="Format of new weight is incorrect. New weight should be a number\n";
					}
					if (!errmsg.equals("")) {
						errmsg = "Error! Please check error message below:\n" + errmsg;
						alertGenerator(errmsg);
					} else {
						// The old weight helps identify the existing record, and newWeight is the
						// value passed as its replacement.
						String message = mwm.editRecord(year, month, day, farmID, weight, newWeight);
						alertGenerator(message);
					}
				}
				else if (cb.getValue().equals("Remove")){
					String message = mwm.removeRecord(year, month, day, farmID, weight);
					alertGenerator(message);
				}
			}
		});
		return complete;
	}
	
	/**
	 * Builds four report rows, each with its own Submit handler following one pattern: check
	 * inputs, call the matching manager generator, show a confirmation, then replace the report
	 * list; an IllegalArgumentException from the manager shows its message and leaves the previous
	 * report in place.
	 */
	public VBox getReport(){
		Label l1 = new Label ("Get a report");
		Label l2 = new Label ("Choose a report type, and enter the required information");
		Label lfarm = new Label("            Farm Report  ");
		Label lannual = new Label("        Annual Report  ");
		Label lmonthly = new Label("      Monthly Report  ");
		Label ldateRange = new Label("Date Range Report  ");
		Label year1 = new Label(" year: ");
		Label year2 = new Label(" year: ");
		Label year3 = new Label(" year: ");
		Label farm = new Label(" farm: ");
		Label month = new Label(" month: ");
		Label start = new Label(" start: ");
		Label end = new Label(" end: ");
		Label space = new Label("                                                        ");
		
		TextField farmYear = new TextField();
		TextField farmFarm = new TextField();
		TextField annualYear = new TextField();
		TextField monthlyYear = new TextField();
		TextField monthlyMonth = new TextField();
		// These hints are real field text, not prompt text; left unchanged, "Format:
		// year-month-day" splits into three pieces whose first piece is not a number, so the
		// date-range handler reports a format error.
		TextField dateRangeStart = new TextField("Format: year-month-day");
		TextField dateRangeEnd = new TextField("Format: month-day");
		
		Button bfarm = new Button("Submit");
		bfarm.setOnAction((ActionEvent event) -> {
			int yearInput = -1;
			String errmsg = "";
			try {
				yearInput = Integer.parseInt(farmYear.getText());
				if (yearInput<0) {
					errmsg+="Year is invalid. Year should not be less than 0\n";
				}
			}
			catch (Exception excpt) {
				errmsg+="Year is invalid. Year should be a integer\n";
			}
			String farmIDInput = farmFarm.getText();
			if (farmIDInput.equals("")) {
				errmsg+="The farm ID should not be empty\n";
			}
			if (!errmsg.equals("")) {
				errmsg = "Error! Please check error message below:\n" + errmsg;
				alertGenerator(errmsg);
			} else {
				try {
					// The generator runs before the confirmation alert, so a thrown exception
					// skips both the alert and the list update.
					ObservableList<String> items =FXCollections.observableArrayList (mwm.farmReportGenerator (farmIDInput, yearInput));
					String message = "Farm report successfully generated! Please check.";
					alertGenerator(message);
					// Items are set only after the blocking alert is closed, so the new report
					// appears once the user dismisses it.
					report.setItems(items);
				} catch (IllegalArgumentException excpt) {
					String message = excpt.getMessage();
					alertGenerator(message);
				}
			}
		});
		Button bannual = new Button("Submit");
		bannual.setOnAction((ActionEvent event) -> {
			int yearInput = -1;
			String errmsg = "";
			try {
				yearInput = Integer.parseInt(annualYear.getText());
				// Year 0 is accepted; only negative years are rejected, here and in the other
				// rows.
				if (yearInput<0) {
					errmsg+="Year is invalid. Year should not be less than 0\n";
				}
			}
			catch (Exception excpt) {
				errmsg+="Year is invalid. Year should be a integer\n";
			}
			if (!errmsg.equals("")) {
				errmsg = "Error! Please check error message below:\n" + errmsg;
				alertGenerator(errmsg);
			} else {
				try {
					ObservableList<String> items =FXCollections.observableArrayList (mwm.annualReportGenerator (yearInput));
					String message = "Annual report successfully generated! Please check.";
					alertGenerator(message);
					report.setItems(items);
				} catch (IllegalArgumentException excpt) {
					String message = excpt.getMessage();
					alertGenerator(message);
				}
			}
		});
		Button bmonthly = new Button("Submit");
		bmonthly.setOnAction((ActionEvent event) -> {
			int yearInput = -1;
			int monthInput = -1;
			String errmsg = "";
			try {
				yearInput = Integer.parseInt(monthlyYear.getText());
				if (yearInput<0) {
					errmsg+="Year is invalid. Year should not be less than 0\n";
				}
			}
			catch (Exception excpt) {
				errmsg+="Year is invalid. Year should be a integer\n";
			}
			try {
				monthInput = Integer.parseInt(monthlyMonth.getText());
				if (monthInput<1 || monthInput>12) {
					errmsg+="Month is invalid. Month should not be less than 1 or greater than 12\n";
				}
			}
			catch (Exception excpt) {
				errmsg+="Month is invalid. Month should be a integer\n";
			}
			if (!errmsg.equals("")) {
				errmsg = "Error! Please check error message below:\n" + errmsg;
				alertGenerator(errmsg);
			} else {
				try {
					ObservableList<String> items =FXCollections.observableArrayList (mwm.monthlyReportGenerator (yearInput, monthInput));
					String message = "Monthly report successfully generated! Please check.";
					alertGenerator(message);
					report.setItems(items);
				} catch (IllegalArgumentException excpt) {
					String message = excpt.getMessage();
					alertGenerator(message);
				}
			}
		});
		Button bdateRange = new Button("Submit");
		bdateRange.setOnAction((ActionEvent event) -> {
			String errmsg = "";
			int startYear = -1;
			int startMonth = -1;
			int startDay = -1;
			int endMonth = -1;
			int endDay = -1;
			// Splits on hyphens: "2019-3-15" gives ["2019","3","15"] and "4-2" gives ["4","2"];
			// any other piece count falls to the format message.
			String[] startDate = dateRangeStart.getText().split("-");
			String[] endDate = dateRangeEnd.getText().split("-");
			if (startDate.length == 3 && endDate.length == 2) {
				try {
					boolean valid = true;
					startYear = Integer.parseInt(startDate[0]);
					startMonth = Integer.parseInt(startDate[1]);
					startDay = Integer.parseInt(startDate[2]);
					endMonth = Integer.parseInt(endDate[0]);
					endDay	= Integer.parseInt(endDate[1]);
					if (startYear<0) {
						errmsg+="Start year is invalid. Year should not be less than 0\n";
						valid = false;
					}
					if (startMonth<1 || startMonth>12 || endMonth<1 || endMonth>12) {
						errmsg+="Start and/or end month are/is invalid. Month should not be less than 1 or greater than 12\n";
						valid = false;
					}
					if (startDay<1 || startDay>31 || endDay<1 || endDay>31) {
						errmsg+="Start and/or end day are/is invalid. Day should not be less than 1 or greater than 31\n";
						valid = false;
					}
					// Order is compared only when every field is in range, and only within the one
					// start year: 2019-3-15 to 3-10 is rejected, 2019-3-15 to 4-2 is accepted, and
					// equal dates pass.
					if (valid) {
						if (startMonth>endMonth) {
							errmsg+="Start month should not be after end month\n";
						} else if (startMonth==endMonth) {
							if (startDay>endDay) {
								errmsg+="Start day should not be after end day\n";
							}
						}
					}
				}
				catch (Exception excpt) {
					errmsg+="Format of start date and/or end date are/is incorrect. Year, month and day should be valid integers";
				}
			}
			else {
				errmsg+="Format of start date and/or end date are/is incorrect. Correct format of start date should be yyyy-m-d. Correct format of end date should be m-d.\n";
			}
			if (!errmsg.equals("")) {
				errmsg = "Error! Please check error message below:\n" + errmsg;
				alertGenerator(errmsg);
			} else {
				try {
					// The end date has no year; the start year is passed once for the whole range.
					ObservableList<String> items =FXCollections.observableArrayList (mwm.dateRangeReportGenerator (startYear, startMonth, startDay, endMonth, endDay));
					String message = "Date range report successfully generated! Please check.";
					alertGenerator(message);
					report.setItems(items);
				} catch (IllegalArgumentException excpt) {
					String message = excpt.getMessage();
					alertGenerator(message);
				}
			}
		});
		HBox hFarm = new HBox();
		hFarm.getChildren().addAll(lfarm, year1, farmYear, farm, farmFarm, bfarm);
		HBox hAnnual = new HBox();
		hAnnual.getChildren().addAll(lannual, year2, annualYear, space, bannual);
		HBox hMonthly = new HBox();
		hMonthly.getChildren().addAll(lmonthly, year3, monthlyYear, month, monthlyMonth, bmonthly);
		HBox hDateRange = new HBox();
		hDateRange.getChildren().addAll(ldateRange, start, dateRangeStart, end, dateRangeEnd, bdateRange);
		VBox v1 = new VBox();
		v1.getChildren().addAll(l1, l2, hFarm, hAnnual, hMonthly, hDateRange);
		return v1;
	}
	
	/**
	 * Wraps the shared report list with a heading; the list is sized to 600 pixels high so long
	 * reports scroll inside it.
	 */
	public VBox reportView(){
		BorderPane bp2 = new BorderPane();
		bp2.setCenter(new Label("Report"));
		BorderPane bp1 = new BorderPane();
		report.setPrefHeight(600);
		bp1.setCenter(report);
		VBox v1 = new VBox();
		v1.getChildren().addAll(bp2,bp1);
		return v1;
	}
	
	/**
	 * Builds two save forms: the first writes the manager's loaded records to a .csv name, the
	 * second writes the current report list to a .txt name; both check only the text after the
	 * last dot.
	 */
	public VBox fileOutput(){
		Label l3 = new Label("\n\nFile Output (the output file is in the same folder as the program)");
		Label l1 = new Label("If you want to save the data which are already loaded into a .csv file for future use,\nenter the file name that you want to save as in the text box below:");
		TextField t1 = new TextField("File name end in .csv");
		Label l4 = new Label("                             ");
		Button b1 = new Button("Submit");
		Label l2 = new Label("If you want to save the report that you just generated into a .txt file,\nenter the file name that you want to save as in the text box below:");
		TextField t2 = new TextField("File name end in .txt");
		Label l5 = new Label("                             ");
		Button b2 = new Button("Submit");
		// The success message is prepared before saving but shown only if saveData returns without
		// throwing.
		b1.setOnAction((ActionEvent event) -> {
			String fileName = t1.getText();
			String[] temp = fileName.split("\\.");
			String ending = temp[temp.length-1];
			String message = "Output file successfully generated!";
			String errmsg = "";
			if (!ending.equals("csv")) {
				errmsg = " Please enter a valid file name. The output file can only be a .csv file for data saving!";
				alertGenerator(errmsg);
			} else {
				try {
					// Only FileNotFoundException is caught; its message is appended so the user
					// sees why the file could not be opened.
					mwm.saveData(fileName);
					alertGenerator(message);
				}
				catch (FileNotFoundException e1) {
					errmsg = " The output file could not be generated: " + e1.getMessage();
					alertGenerator(errmsg);
				}
			}
		});
		b2.setOnAction((ActionEvent event) -> {
			String fileName = t2.getText();
			String[] temp = fileName.split("\\.");
			String ending = temp[temp.length-1];
			String message = "Output file successfully generated!";
			String errmsg = "";
			if (!ending.equals("txt")) {
				errmsg = " Please enter a valid file name. The output file can only be a .txt file for report saving!";
				alertGenerator(errmsg);
			} else {
				try {
					// Passes the live items of the shared report list; before any report succeeds
					// this list is empty.
					mwm.saveReport(report.getItems(), fileName);
					alertGenerator(message);
				}
				catch (FileNotFoundException e1) {
					errmsg = " The output file could not be generated: " + e1.getMessage();
					alertGenerator(errmsg);
				}
			}
		});
		HBox h1 = new HBox();
		h1.getChildren().addAll(l4, t1, b1);
		HBox h2 = new HBox();
		h2.getChildren().addAll(l5, t2, b2);
		VBox v1 = new VBox();
		v1.getChildren().addAll(l3, l1, h1, l2, h2);
		return v1;
	}
}
