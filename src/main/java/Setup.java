/*
 * A BreezySwing dialog holding three startup preferences, the sound file to load at start, the
 * default WAD name and the default association code. They are kept in screamer.ini, one per line
 * in that order. The owner reads the public strings and the close indicator after showing the
 * dialog. Save stores the fields and marks "Save", while Cancel leaves "Cancel" and Reset only
 * restores the defaults on screen until Save is pressed.
 */
import BreezySwing.GBDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Setup extends GBDialog{
JButton		autoBut = addButton("Auto Load", 1, 1, 1, 1),
		saveBut = addButton("Save", 4, 1, 1, 1),
		canBut = addButton("Cancel", 4, 2, 1, 1),
		resBut = addButton("Reset", 4, 3, 1, 1);

JLabel		assLB = addLabel("Default Association", 2, 1, 1, 1),
		wadLB = addLabel("Default Wad Name", 3, 1, 1, 1),
		aboutA = addLabel("Screamer v1.2", 5, 3, 1, 1),
		aboutB = addLabel("by Alex Brand", 6, 3, 1, 1),
		aboutC = addLabel("alex.brand@mail.example", 7, 3, 1, 1);

JTextField	autoField = addTextField("Standard Sounds", 1, 2, 2, 1),
		assField = addTextField("Df", 2, 2, 1, 1),
		wadField = addTextField("default", 3, 2, 1, 1);

/**
 * Read directly by ScreamerGUI. They stay null if screamer.ini cannot be opened, and readLine
 * returns null for any line the file lacks.
 */
public String	setWadName, setAssStr, setFile;



public Setup(JFrame owner){
	super(owner);
	setSize(400, 250);
	setTitle("Screamer Setup");
	setLocation(250, 250);
	// The indicator starts as Cancel, so the owner applies nothing unless Save was pressed.
	setDlgCloseIndicator("Cancel");
	loadSet();
	updateDis();
	}// end constructor


public void buttonClicked(JButton button){
	if (button == canBut){
		setDlgCloseIndicator("Cancel");
		this.dispose();
		}// end cancelbutton
	else if (button == saveBut){
		updateData();
		saveSet();
		setDlgCloseIndicator("Save");
		this.dispose();
		}// end save button
	else if (button == resBut){
		setFile = "Standard Sounds";
		setWadName = "default";
		setAssStr = "Df";
		updateDis();
		}// end resetbutton
	else if (button == autoBut){
		// If the file chooser is cancelled, setFile keeps its old value and the field shows it
		// again.
		autoChoose();
		autoField.setText(setFile);
		}// end autobutton
	}// end buttonclicked


/** loads setup information */
public void loadSet(){
	try{
		// The name is relative to the working directory, the same file saveSet writes.
		FileInputStream inFile = new FileInputStream("screamer.ini");
		loadSetData(inFile);
		inFile.close();
		}// end try
	catch(IOException e){
		messageBox("Error in opening file " + e.toString());
		}// end catch
	}// end loadSet


private void loadSetData(FileInputStream infile){
	InputStreamReader reader = new InputStreamReader(infile);
	BufferedReader buffer = new BufferedReader(reader);
	try{
		// Lines are read in the same order saveSet writes them: file, WAD name, association code.
		setFile = buffer.readLine();

		setWadName = buffer.readLine();
		setAssStr = buffer.readLine();
		}// end try
	catch (IOException ex){
		messageBox("Error in file input " + ex.toString());
		}// end catch
	}// end loadSetData


/** saves setup information */
public void saveSet(){
	try{
		FileOutputStream outFile = new FileOutputStream("screamer.ini");
		// Autoflush makes each println reach the stream before outFile is closed.
		PrintWriter output = new PrintWriter(outFile, true);

		output.println(setFile);

		output.println(setWadName);
		output.println(setAssStr);
		outFile.close();
		}// end try
	catch (IOException ex){
		messageBox("Error opening output file " + ex.toString());
		}// end catch
	}// end save


private void updateDis(){
	autoField.setText(setFile);
	// Read-only, so the start file changes only through Auto Load or Reset.
	autoField.setEditable(false);
	wadField.setText(setWadName);
	assField.setText(setAssStr);
	}// end updatedis


private void updateData(){
	// The path is stored untrimmed, while the two typed values are trimmed.
	setFile = autoField.getText();
	setWadName = wadField.getText().trim();
	setAssStr = assField.getText().trim();
	}// end updatedata


public void autoChoose(){
	JFileChooser chooser = new JFileChooser();
	if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
		setFile = chooser.getSelectedFile().toString();
		}// end if
	}// end autoChoose


}// end class
