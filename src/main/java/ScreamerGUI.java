/*
 * A BreezySwing frame for editing a table of 370 sound entries. The list picks the current entry
 * by index, the fields and check boxes show its sample, volume, chance, pitch, radius and flags,
 * and a coloured panel shows whether it belongs to the association code typed in the association
 * field. Two parallel arrays are kept: original holds the standard set loaded from original.dat
 * and supplies the list names, while sound is the working copy that edits, loads, saves and output
 * act on. Each list selection and menu action first writes the on-screen fields back into
 * sound[id], so edits survive a change of id or array. Bulk association edits go to ArrayMan, file
 * and output work to FileMan, and startup preferences come from the Setup dialog.
 */
import BreezySwing.Format;
import BreezySwing.GBFrame;
import BreezySwing.GBPanel;

import java.awt.Color;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ScreamerGUI extends GBFrame{

/**
 * menuItemSelected tells these items apart by reference, so each menu entry needs its own field
 * and its own branch there.
 */
JMenuItem		loadOrigMI = addMenuItem("File", "Load Standard"),
			loadFileMI = addMenuItem("File", "Load..."),
			saveFileMI = addMenuItem("File", "Save"),
			saveAsFileMI = addMenuItem("File", "Save As..."),
			setupMI = addMenuItem("File", "Settings..."),
			wadMI = addMenuItem("Task", "Output WAD"),
			batMI = addMenuItem("Task", "Output Batch"),
			resMI = addMenuItem("Task", "Reset Sound Properties"),
			clrMI = addMenuItem("Associations", "Clear Non g & t"),
			ripMI = addMenuItem("Associations", "Clear All Non g & t"),
			clrExMI = addMenuItem("Associations", "Clear All Except"),
			addBad = addMenuItem("Add Objects", "Baddy_1 & Baddy_2"),
			addBat = addMenuItem("Add Objects", "Bat"),
			addBb = addMenuItem("Add Objects", "Big Beetle"),
			addBs = addMenuItem("Add Objects", "Big Scorpian"),
			addCc = addMenuItem("Add Objects", "Crocodile"),
			addDg = addMenuItem("Add Objects", "Demigod_1"),
			addDog = addMenuItem("Add Objects", "Dog"),
			addEl = addMenuItem("Add Objects", "Electric Loop"),
			addEm = addMenuItem("Add Objects", "Exhibit Mummy"),
			addHar = addMenuItem("Add Objects", "Harpy"),
			addHor = addMenuItem("Add Objects", "Horse"),
			addHorm = addMenuItem("Add Objects", "Horseman"),
			addJp = addMenuItem("Add Objects", "Jeep"),
			addLr = addMenuItem("Add Objects", "Floor Lever"),
			addMb = addMenuItem("Add Objects", "Motorbike"),
			addMum = addMenuItem("Add Objects", "Mummy"),
			addPb = addMenuItem("Add Objects", "Pushable"),
			addSAS = addMenuItem("Add Objects", "SAS"),
			addSk = addMenuItem("Add Objects", "Skeleton"),
			addSp = addMenuItem("Add Objects", "Sphinx"),
			addWb = addMenuItem("Add Objects", "Wild Boar");

JLabel			assLB = addLabel("Associations", 10, 2, 1, 1);

JTextArea		assArea = addTextArea(Format.justify('l', " ", 30), 11, 2, 4, 1);

JButton			assAddBut = addButton("Add", 10, 4, 1, 1),
			assDelBut = addButton("Delete", 10, 5, 1, 1);

/**
 * Holds the association code that Add, Delete, Output WAD, Output Batch, Clear All Except and
 * every Add Objects item act on; the constructor and an accepted Settings dialog overwrite it with
 * the saved default.
 */
JTextField		assCurField = addTextField("Df", 10, 3, 1, 1);

/**
 * Acts only as a colour indicator: updateAssDis paints it green when the current sound is general
 * or belongs to the typed code, and red otherwise.
 */
GBPanel			assPan = addPanel(new GBPanel(), 11, 7, 1, 1);

JLabel			idLB = addLabel("ID:", 1, 2, 1, 1),
			nameLB = addLabel("NAME:", 2, 2, 2, 1),
			sampleLB = addLabel("SAMPLE:", 3, 2, 1, 1),
			volLB = addLabel("VOLUME:", 4, 2, 1, 1),
			volRg = addLabel("Range 1 to 99 Default 100", 4, 4, 2, 1),
			chLB = addLabel("CHANCE:", 5, 2, 1, 1),
			chRg = addLabel("Range 1 to 99 Default 100", 5, 4, 2, 1),
			pitLB = addLabel("PITCH:", 6, 2, 1, 1),
			pitRg = addLabel("Range -99 to 99 Default 0", 6, 4, 2, 1),
			radLB = addLabel("RADIUS:", 7, 2, 1, 1),
			radRg = addLabel("Range 1 to 26 Default 0", 7, 4, 2, 1),
			wadLB = addLabel("WAD NAME:", 9, 4, 1, 1);

/**
 * idField and nameField are made read-only by updateDisplay; the other fields are read back into
 * sound[id] through updateNonAss.
 */
JTextField		idField = addTextField("", 1, 3, 1, 1),
			nameField = addTextField(Format.justify('l', " ", 23), 2, 3, 3, 1),
			sampleField = addTextField(Format.justify('l', " ", 30), 3, 3, 3, 1),
			volField = addTextField("", 4, 3, 1, 1),
			chField = addTextField("", 5, 3, 1, 1),
			pitField = addTextField("", 6, 3, 1, 1),
			radField = addTextField("", 7, 3, 1, 1),
			wadField = addTextField("default", 9, 5, 1, 1);

/**
 * Each box mirrors one flag of the current sound (getP, getV, getR, getN, getL) and is written
 * back with the other fields.
 */
JCheckBox		pBox = addCheckBox("p", 8, 2, 1, 1),
			vBox = addCheckBox("V", 8, 3, 1, 1),
			rBox = addCheckBox("R", 8, 4, 1, 1),
			nBox = addCheckBox("N", 8, 5, 1, 1),
			lBox = addCheckBox("LOOPED", 9, 2, 1, 1);


/**
 * The row index is used directly as the index into both sound and original.
 */
JList			sndList = addList(1, 1, 1, 11);

JTextArea		status = addTextArea("Standard Sounds", 12, 1, 9, 3);

ArrayMan		rayMan = new ArrayMan();
/**
 * Both arrays must stay the same length, because id, taken from the list row, indexes either one.
 */
aSound[]		sound = new aSound[370],
			original = new aSound[370];
/**
 * Starts at 0, so the constructor's first updateDisplay shows entry 0.
 */
int			id = 0;
/**
 * Arms the two-click confirmation for the general code "g" in buttonClicked.
 */
boolean			genTried = false;

/**
 * Shown in the status area; the value "Standard Sounds" means no file is bound, so Save falls
 * through to the save-as dialog.
 */
String			curFile = "Constructor Fuck Up 4";

/**
 * Constructed with this frame as owner; its constructor already reads screamer.ini.
 */
Setup			settings = new Setup(this);
FileMan			filer = new FileMan();


/**
 * The settings load first because the WAD name, the association code and the choice of start file
 * come from them. original is always filled from original.dat, and only then is sound copied from
 * it or loaded from the chosen file, with filer.activeFile set so a later Save writes back to that
 * file. createList must follow, because it reads the names from original.
 */
public ScreamerGUI(){
	settings.loadSet();
	wadField.setText(settings.setWadName);
	assCurField.setText(settings.setAssStr);
	curFile = filer.origLoad(original, "original.dat");
	if (settings.setFile.equals("Standard Sounds")){
		rayMan.copyOrig(original, sound);
		}
	else{
		curFile = filer.origLoad(sound, settings.setFile);
		filer.activeFile = curFile;
		}// end else
	createList();
	updateDisplay();
	}// end constructor


/**
 * Double clicks are accepted and ignored.
 */
public void listDoubleClicked(JList list, String buttonPressed){
	}// end listDoubleClicked


public void buttonClicked(JButton button){
	String assStr = assCurField.getText().trim();

	// The first click with "g" only warns and returns; the next click with "g" clears the flag,
	// restores the status text and carries on, so changing the general association always takes
	// two clicks.
	if (assStr.equals("g") && !genTried){
		status.setText("Warning: You are about to change the \n" +
			"GENERAL association for this sound.\n" +
			"To make changes you must click again.");
		genTried = true;
		return;
		}
	if (assStr.equals("g") && genTried){
		genTried = false;
		status.setText(currentFile());
		}// end if

	// Delete skips validAss; a code the sound does not carry is reported and nothing changes.
	if (button == assDelBut){
		if (!sound[id].isBelong(assStr)){
			status.setText("It ain't associated now, silly.");
			return;
			}
		sound[id].remBelong(assStr);
		updateAssDis();
		return;
		}// end if

	if (button == assAddBut){
		if (validAss(assStr)){
			// A general sound counts as already associated with every code, so nothing is added to
			// it. The status text is set after updateAssDis because that call resets status to the
			// file name.
			if (sound[id].isGeneral() || sound[id].isBelong(assStr)){
				updateAssDis();
				status.setText("Already associated");
				return;
				}// end isgeneral if
			sound[id].addBelong(assStr);
			updateAssDis();
			}// end addbutton if
		return;
		}// end if
	}// end buttonclicked


/**
 * Writes the edits back into the sound being left before id changes. Without this they would be
 * lost. For example, changing the volume of sound 5 and clicking row 9 stores the new volume in
 * sound[5], then displays sound[9].
 */
public void listItemSelected(JList list){
	sound[id].updateNonAss(sampleField.getText(),
		volField.getText(),
		chField.getText(),
		pitField.getText(),
		radField.getText(),
		pBox.isSelected(),
		vBox.isSelected(),
		rBox.isSelected(),
		nBox.isSelected(),
		lBox.isSelected());

	id = list.getSelectedIndex();
	updateDisplay();
	}// end listitemselected


/**
 * The same write-back runs before any action, so saves and outputs include edits not yet committed
 * by a list click. Branches that end with return keep their own status message; the others fall
 * through to updateDisplay at the end.
 */
public void menuItemSelected(JMenuItem menuItem){
	sound[id].updateNonAss(sampleField.getText(),
		volField.getText(),
		chField.getText(),
		pitField.getText(),
		radField.getText(),
		pBox.isSelected(),
		vBox.isSelected(),
		rBox.isSelected(),
		nBox.isSelected(),
		lBox.isSelected());

	if (menuItem == loadOrigMI){
		curFile = rayMan.copyOrig(original, sound);
		}// end Load Standard
	else if (menuItem == loadFileMI){
		curFile = filer.fileLoad(sound);
		}// end Load
	else if (menuItem == saveAsFileMI){
		curFile = filer.fileSave(sound);
		}// end Saveas
	else if (menuItem == ripMI){
		// Acts on every sound, unlike clrMI, which clears only the current one.
		rayMan.ripBelong(sound);
		updateDisplay();
		status.setText("All association data for all sounds \n" +
				"has been cleared except 'g' and 't'.");
		return;} // end rip
	else if (menuItem == saveFileMI){
		// With no file bound, Save behaves like Save As; otherwise saveCur writes to FileMan's
		// current file and returns.
		if (curFile.equals("Standard Sounds")){
			curFile = filer.fileSave(sound);
			}// end if
		else{
			filer.saveCur(sound);
			status.setText(curFile + "\nHas been saved.");
			return;
			}// end else
		}// end save
	else if (menuItem == clrMI){
		sound[id].clearBelong();
		updateDisplay();
		status.setText("All association data for sound " + id +
				"\nhas been cleared except 'g' and 't'.");
		return;
		}// end clr
	else if (menuItem == wadMI){
		// Output uses the trimmed WAD name and association code. An invalid code leaves its
		// message from validAss and writes nothing.
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			filer.outWad(sound, wadField.getText().trim(), assStr);
			status.setText("WAD has been output");
			}// end if
		return;
		}// end else
	else if (menuItem == setupMI){
		settings.show();
		// Only a close marked "Save" applies the new defaults and reloads sound from the chosen
		// source, which replaces any unsaved edits in the working array.
		if (settings.getDlgCloseIndicator().equals("Save")){
			wadField.setText(settings.setWadName);
			assCurField.setText(settings.setAssStr);
			if (settings.setFile.equals("Standard Sounds")){
				rayMan.copyOrig(original, sound);
				curFile = "Standard Sounds";
				}
			else{
				curFile = filer.origLoad(sound, settings.setFile);
				filer.activeFile = curFile;
				}// end else
			}// end if
		}// end else
	else if (menuItem == batMI){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			filer.outBat(sound, wadField.getText().trim(), assStr);
			status.setText("Batch has been output");
			}// end if
		return;
		}// end else batMI

	else if (menuItem == resMI){
		// Replaces only the current entry with a copy of its standard properties; the other sounds
		// keep their edits.
		sound[id] = rayMan.copySnd(original[id]);
		updateDisplay();
		status.setText("The properties for sound " + id + " have \n" +
				"been reset to the standard properties.");
		return;
		}// end else resMI

	else if(menuItem == clrExMI){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.ripEx(sound, assStr);
			status.setText("All association data has\n" +
					"been cleared except " + assStr + ".");
			}// end if
		return;
		}// end else clrExMI

	else if (menuItem == addBad){
		// Each Add Objects branch follows this pattern: check the code, then have ArrayMan.addObj
		// associate one object's group of sounds, picked by a fixed group number, with that code.
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 1);
			status.setText("Baddy sounds add to " + assStr);
			}// end if
		return;
		}// end Badys

	else if (menuItem == addBat){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 2);
			status.setText("Bat sounds add to " + assStr);
			}// end if
		return;
		}// end Bats

	else if (menuItem == addBb){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 3);
			status.setText("Big Beetle sounds add to " + assStr);
			}// end if
		return;
		}// end big beeltle

	else if (menuItem == addCc){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 4);
			status.setText("Crocodile sounds add to " + assStr);
			}// end if
		return;
		}// end crocs

	else if (menuItem == addBs){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 5);
			status.setText("Big Scorpian sounds add to " + assStr);
			}// end if
		return;
		}// end scorps

	else if (menuItem == addDg){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 6);
			status.setText("Demigod_1 sounds add to " + assStr);
			}// end if
		return;
		}// end god

	else if (menuItem == addEl){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 7);
			status.setText("Electric loop sound add to " + assStr);
			}// end if
		return;
		}// end loop

	else if (menuItem == addEm){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 8);
			status.setText("Mummy that jumps out of coffin sounds add to "
				+assStr);
			}// end if
		return;
		}// end exhibits

	else if (menuItem == addHar){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 9);
			status.setText("Harpy sounds add to " + assStr);
			}// end if
		return;
		}// end harpys

	else if (menuItem == addHor){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 10);
			status.setText("Horse sounds add to " + assStr + "\n" +
				"You should also add the Horseman sounds.");
			}// end if
		return;
		}// end horse

	else if (menuItem == addHorm){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 11);
			status.setText("Horseman sounds add to " + assStr);
			}// end if
		return;
		}// end horseman

	else if (menuItem == addJp){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 12);
			status.setText("Jeep sounds add to " + assStr + "\n" +
				"Vroom, Vroom");
			}// end if
		return;
		}// end jeep

	else if (menuItem == addLr){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 13);
			status.setText("Floor lever sounds add to " + assStr);
			}// end if
		return;
		}// end floor lever

	else if (menuItem == addMb){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 14);
			status.setText("Motorbike sounds add to " + assStr + "\n" +
				"Vroom, Vroom");
			}// end if
		return;
		}// end motorbike

	else if (menuItem == addMum){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 15);
			status.setText("Mummy sounds add to " + assStr);
			}// end if
		return;
		}// end mummys

	else if (menuItem == addPb){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 16);
			status.setText("Pushable object sound add to " + assStr);
			}// end if
		return;
		}// end pushable

	else if (menuItem == addSAS){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 17);
			status.setText("SAS sounds add to " + assStr);
			}// end if
		return;
		}// end sas

	else if (menuItem == addSk){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 18);
			status.setText("Skeleton sounds add to " + assStr);
			}// end if
		return;
		}// end skeleton

	else if (menuItem == addSp){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 19);
			status.setText("Sphinx sounds add to " + assStr);
			}// end if
		return;
		}// end sphinx

	else if (menuItem == addWb){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 21);
			status.setText("Wild Boar sounds add to " + assStr);
			}// end if
		return;
		}// end wild boar

	else if (menuItem == addDog){
		String assStr = assCurField.getText().trim();
		if (validAss(assStr)){
			rayMan.addObj(sound, assStr, 22);
			status.setText("Puppy dog sounds add to " + assStr + "\n" +
				"Woof, Woof");
			}// end if
		return;
		}// end dog
	// Reached only by the load, save-as, first-save and settings branches, each of which may have
	// replaced the contents of sound.
	updateDisplay();
	}// end menuItemSelected


/** Fills list display */
private void	createList(){
	// The cast relies on the list built by addList having a DefaultListModel.
	DefaultListModel listModel = (DefaultListModel)sndList.getModel();
	
	listModel.clear();
	
	// Names come from original, so the list text stays the same whichever file is loaded. Each row
	// is the index right-justified to five characters and then the name; for example, 7 gives "
	// 7- " followed by the name.
	for (int i = 0; i < original.length; i++){
		listModel.addElement(Format.justify('r', i + "- ", 5)
			+ original[i].getName());
		}// end for

	}// end createlist


/** updates all individual id related display items */
private void	updateDisplay(){
	// Pushes every property of sound[id] into the fields and then refreshes the association view.
	idField.setText("" + id);
	idField.setEditable(false);
	nameField.setText(sound[id].getName());
	nameField.setEditable(false);
	sampleField.setText(sound[id].getSample());
	volField.setText(sound[id].getVol());
	chField.setText(sound[id].getCh());
	pitField.setText(sound[id].getPit());
	radField.setText(sound[id].getRad());
	pBox.setSelected(sound[id].getP());
	vBox.setSelected(sound[id].getV());
	rBox.setSelected(sound[id].getR());
	nBox.setSelected(sound[id].getN());
	lBox.setSelected(sound[id].getL());
	updateAssDis();
	}// end updatedisplay


/** updates the bits which always have to change; colour, text, else */
private void	updateAssDis(){
	if (!sound[id].isBelong(assCurField.getText()) && !sound[id].isGeneral())
		assPan.setBackground(Color.red);
	else
		assPan.setBackground(Color.green);

	// Also resets status to the file name, so callers that want a message must set it after this
	// call.
	assArea.setText(assForm(sound[id].getBelong()));
	assArea.setEditable(false);
	status.setText(currentFile());
	status.setEditable(false);
	}// end - updateAssDis


/** lays out the association tokens, minus their first character, nine per line */
private String assForm(String data){
	// Each token loses its first character and is left-justified to four columns, with a line
	// break after every ninth token (i%9 == 8). For example, "aDf bg ct" gives "Df  g   t   ".
	int	i = 0; // just a count
	String	toReturn = "";
	StringTokenizer parser = new StringTokenizer(data);

	while ( parser.hasMoreTokens() ){
		String temp = parser.nextToken();
		toReturn += Format.justify('l', temp.substring(1), 4);
		if ( i%9 == 8)
			toReturn += "\n";
		i++;
		}// end while
	return toReturn;
	}// end assForm


private String currentFile(){
	return curFile;
	}// end currentFile


/**
 * Accepts codes of one or two characters, such as "g" or "Df"; an empty or longer code is refused
 * and puts a message in the status area.
 */
private boolean validAss(String string){
	if (string.length() == 1 || string.length() == 2)
		return true;
	else{
		status.setText("Invalid association data");
		return false;
		}// end else
	}// end validass


}// end class
