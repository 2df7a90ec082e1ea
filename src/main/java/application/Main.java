/*
 * Builds the program's single window from one GUI object. The load, add/edit/remove, report and
 * output panes are stacked top to bottom in a column on the left, and the report list fills the
 * right side of a border layout.
 */
package application;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Starts the program: one window with the panes that GUI builds
 *
 */
public class Main extends Application {
	/**
	 * Puts the load, add/edit/remove, report and output panes in a column on the left and the
	 * report list on the right
	 * 
	 * @param primaryStage the window of the program
	 */
	@Override
	public void start(Stage primaryStage) {
		// All five panes come from this one GUI object, so they are built from the same instance.
		GUI gui = new GUI();
		VBox left = new VBox();
		// The order of addAll is the top-to-bottom order of the left column.
		left.getChildren().addAll(gui.loadFile(), gui.addEditRemove(), gui.getReport(), gui.fileOutput());
		BorderPane root = new BorderPane();
		root.setLeft(left);
		root.setRight(gui.reportView());
		primaryStage.setTitle("Milk Weight Manager");
		primaryStage.setScene(new Scene(root));
		primaryStage.show();
	}
	
	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		launch(args);
	}
}
