/*
 * Drives a ScreamerGUI the way a user would: it sets field text and clicks buttons and menu items
 * on the Swing event thread, then checks the fields, the status text, the sound entries'
 * association tokens and the files written to the working folder. Each test starts from fresh
 * copies of original.dat and screamer.ini and a new window, and every window is disposed
 * afterwards. A modal file chooser blocks the job that opened it, so choose starts that job with
 * invokeLater and answers the chooser from the test thread. fullSet supplies a 370-line sound file
 * for load and save tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the real Screamer window under Xvfb, in surefire's working folder (target/work), into
 * which each test copies the tracked original.dat and screamer.ini.
 */
class ScreamerTest{
/**
 * Holds every field, all five flags and two associations. "LOADED_0" + FULL is read by
 * aSound.setSound as name LOADED_0 (the trailing colon is stripped) and sample x, and getSound
 * writes back exactly the same text. The round-trip test depends on that.
 */
static final String FULL = ": x VOL:50 CH:20 PIT:-5 RAD:3 P V R N L #g #Df";

/**
 * Set by open on the event thread before each test, and replaced each time.
 */
ScreamerGUI gui;

@BeforeEach
void open() throws Exception{
	// Each file is copied from the project folder into the current working folder, so whatever the
	// program writes never touches the tracked files. REPLACE_EXISTING overwrites the copies left
	// by the previous test.
	Path base = Paths.get(System.getProperty("basedir"));
	for (String name : new String[]{"original.dat", "screamer.ini"})
		Files.copy(base.resolve(name), Paths.get(name), StandardCopyOption.REPLACE_EXISTING);
	// Swing components must be built on the event thread.
	onEdt(() -> gui = new ScreamerGUI());
	}

@AfterEach
void close() throws Exception{
	// Every window is disposed, including frames built by Screamer.main and any dialog a failed
	// test left open. Otherwise the window searches in later tests could find stale ones.
	onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

/** runs job on the event thread and waits for it, failing instead of hanging */
static void onEdt(Runnable job) throws Exception{
	// If the job throws, for example a failed assertion, get rethrows it wrapped in an
	// ExecutionException, so the test fails rather than the error being lost on the event thread.
	FutureTask<Void> task = new FutureTask<>(job, null);
	SwingUtilities.invokeLater(task);
	// invokeAndWait has no timeout, so a job blocked by an unexpected modal dialog ends in a
	// TimeoutException after 20 seconds instead of hanging.
	task.get(20, TimeUnit.SECONDS);
	}

static void waitFor(BooleanSupplier done) throws Exception{
	// Polls up to 200 times, 50 ms apart, about 10 seconds in all. The final assert checks once
	// more, so a condition that turns true late still passes.
	for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
		Thread.sleep(50);
	assertTrue(done.getAsBoolean());
	}

/**
 * A depth-first search of the component tree, returning the first JFileChooser found or null.
 */
static JFileChooser chooserIn(Container pane){
	for (Component part : pane.getComponents()){
		if (part instanceof JFileChooser)
			return (JFileChooser)part;
		// A component that is not a Container has no children and yields null.
		JFileChooser found = part instanceof Container ? chooserIn((Container)part) : null;
		if (found != null)
			return found;
		}
	return null;
	}

/** starts a job that opens a file chooser, answers it with file, and waits for the job's end */
static void choose(Runnable start, Path file) throws Exception{
	// invokeLater is used because start opens a modal chooser that blocks until it is answered.
	// onEdt would wait on it until its timeout.
	SwingUtilities.invokeLater(start);
	// A one-element array lets the lambda below hand the found chooser back out.
	JFileChooser[] chooser = new JFileChooser[1];
	// The assignment inside anyMatch keeps the chooser of the first showing window that holds one.
	waitFor(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
		.anyMatch(w -> (chooser[0] = chooserIn(w)) != null));
	onEdt(() -> {
		chooser[0].setSelectedFile(file.toAbsolutePath().toFile());
		// Closes the chooser with the selected file as though the user had pressed its approve
		// button.
		chooser[0].approveSelection();
		});
	// Waits for an empty job on the event thread, so events queued before it, such as those from
	// approving the chooser, are handled first.
	onEdt(() -> {});
	}

static Path fullSet(String file) throws Exception{
	List<String> lines = new ArrayList<>();
	// 370 entries, the same count as the standard set shown at start.
	for (int i = 0; i < 370; i++)
		lines.add("LOADED_" + i + FULL);
	return Files.write(Paths.get(file), lines);
	}

/**
 * Two clicks reach the duplicate path, and "g" needs a second click before it is added.
 */
void association(String ass, int clicks){
	gui.assCurField.setText(ass);
	for (int i = 0; i < clicks; i++)
		gui.assAddBut.doClick();
	}


@Test
void startShowsTheStandardSounds() throws Exception{
	// main builds its own window, which is found among the showing frames by its title.
	onEdt(() -> Screamer.main(new String[0]));
	onEdt(() -> {
		ScreamerGUI frame = (ScreamerGUI)Arrays.stream(Frame.getFrames())
			.filter(f -> f.isShowing() && f.getTitle().equals("Screamer v1.2")).findFirst().get();
		assertEquals(4, frame.getJMenuBar().getMenuCount());
		assertEquals(370, frame.sndList.getModel().getSize());
		assertEquals("  0- SOUND_0", frame.sndList.getModel().getElementAt(0));
		assertEquals("sound_0", frame.sampleField.getText());
		assertEquals("Standard Sounds", frame.status.getText());
		});
	}

@Test
void editsAreKeptWhenAnotherSoundIsPicked() throws Exception{
	onEdt(() -> {
		gui.sampleField.setText("boom");
		gui.volField.setText("50");
		gui.pBox.setSelected(true);
		gui.sndList.setSelectedIndex(5);
		assertEquals("SOUND_5", gui.nameField.getText());
		assertFalse(gui.pBox.isSelected());
		gui.sndList.setSelectedIndex(0);
		assertEquals("boom", gui.sampleField.getText());
		assertEquals("50", gui.volField.getText());
		assertTrue(gui.pBox.isSelected());
		});
	}

@Test
void loadStandardPutsBackOriginalDat() throws Exception{
	onEdt(() -> {
		// The association is added straight to the entry. After the standard set is loaded again,
		// getSound shows none.
		gui.sound[7].addBelong("Df");
		gui.sampleField.setText("boom");
		gui.loadOrigMI.doClick();
		assertEquals("sound_0", gui.sampleField.getText());
		assertEquals("SOUND_7: sound_7", gui.sound[7].getSound());
		});
	}

@Test
void loadReplacesTheSetWithTheChosenFile() throws Exception{
	Path file = fullSet("loaded.snd");
	choose(gui.loadFileMI::doClick, file);
	onEdt(() -> {
		assertEquals(file.toAbsolutePath().toString(), gui.status.getText());
		assertEquals("LOADED_0", gui.nameField.getText());
		assertEquals("-5", gui.pitField.getText());
		assertTrue(gui.lBox.isSelected());
		// Each association takes four characters in the area, as this expected text shows.
		assertEquals("g   Df  ", gui.assArea.getText());
		});
	}

@Test
void saveOfTheStandardSetAsksForANameThenSavesInPlace() throws Exception{
	Path file = Paths.get("saved.snd");
	// The standard set has no file of its own, so the first save asks for one through the chooser.
	choose(gui.saveFileMI::doClick, file);
	assertEquals(Files.readAllLines(Paths.get("original.dat")), Files.readAllLines(file));
	onEdt(() -> {
		gui.sampleField.setText("boom");
		// This click runs inside onEdt. It passes only because this second save writes in place
		// without opening a chooser.
		gui.saveFileMI.doClick();
		assertEquals(file.toAbsolutePath() + "\nHas been saved.", gui.status.getText());
		});
	assertEquals("SOUND_0: boom", Files.readAllLines(file).get(0));
	}

@Test
void aLoadedFileSavesBackUnchanged() throws Exception{
	Path file = fullSet("roundtrip.snd");
	List<String> before = Files.readAllLines(file);
	choose(gui.loadFileMI::doClick, file);
	onEdt(gui.saveFileMI::doClick);
	assertEquals(before, Files.readAllLines(file));
	}

@Test
void settingsSaveWritesTheIniAndLoadsTheAutoLoadFile() throws Exception{
	Path file = fullSet("auto.snd");
	// The settings dialog is modal, so the click that opens it must not be waited on.
	SwingUtilities.invokeLater(gui.setupMI::doClick);
	waitFor(() -> gui.settings.isShowing());
	choose(gui.settings.autoBut::doClick, file);
	onEdt(() -> {
		assertEquals(file.toAbsolutePath().toString(), gui.settings.autoField.getText());
		// The trailing space is expected to be trimmed to "big" in both the main window and the
		// ini.
		gui.settings.wadField.setText("big ");
		gui.settings.saveBut.doClick();
		});
	onEdt(() -> {
		assertEquals("big", gui.wadField.getText());
		assertEquals("LOADED_0", gui.nameField.getText());
		});
	// The ini's three lines are the auto-load file, the WAD name and the association.
	assertEquals(List.of(file.toAbsolutePath().toString(), "big", "Df"),
		Files.readAllLines(Paths.get("screamer.ini")));
	}

@Test
void settingsCancelChangesNothingAndResetRestoresTheDefaults() throws Exception{
	SwingUtilities.invokeLater(gui.setupMI::doClick);
	waitFor(() -> gui.settings.isShowing());
	onEdt(() -> {
		gui.settings.assField.setText("Xy");
		gui.settings.canBut.doClick();
		});
	onEdt(() -> assertEquals("Df", gui.assCurField.getText()));
	SwingUtilities.invokeLater(gui.setupMI::doClick);
	waitFor(() -> gui.settings.isShowing());
	onEdt(() -> {
		// Cancel left the main association field at Df, yet the dialog shows the typed Xy again
		// when reopened.
		assertEquals("Xy", gui.settings.assField.getText());
		gui.settings.resBut.doClick();
		assertEquals("Df", gui.settings.assField.getText());
		gui.settings.canBut.doClick();
		});
	assertEquals(List.of("Standard Sounds", "default", "Df"),
		Files.readAllLines(Paths.get("screamer.ini")));
	}

@Test
void outputWadLeavesTheSfxOfTheAssociation() throws Exception{
	Path sfx = Paths.get("output", "default.sfx");
	// A file left from an earlier run is removed first, so the read below sees only this run's
	// output.
	Files.deleteIfExists(sfx);
	onEdt(() -> {
		gui.sound[3].addBelong("Df");
		gui.sound[4].addBelong("g");
		gui.sound[5].addBelong("Xy");
		gui.wadMI.doClick();
		assertEquals("WAD has been output", gui.status.getText());
		});
	// The disappearance of wadOut.bat is taken as the sign that output has finished. Only the
	// entries holding the field's association Df or the general g reach the sfx, so Xy is left
	// out.
	waitFor(() -> !Files.exists(Paths.get("wadOut.bat")));
	assertEquals(List.of("SOUND_3: sound_3 #Df", "SOUND_4: sound_4 #g"), Files.readAllLines(sfx));
	assertFalse(Files.exists(Paths.get("Sounds.txt")));
	assertFalse(Files.exists(Paths.get("default.sfx")));
	}

@Test
void outputBatchWritesTheSoundsAndTheBatchFile() throws Exception{
	onEdt(() -> {
		gui.batMI.doClick();
		assertEquals("Batch has been output", gui.status.getText());
		});
	// One line is expected for each of the 370 sounds.
	assertEquals(370, Files.readAllLines(Paths.get(gui.filer.wadPath + "Sounds.txt")).size());
	assertEquals(List.of("del default.sam", "del default.sfx", "pcwadsfx default Df"),
		Files.readAllLines(Paths.get(gui.filer.wadPath + "default.bat")));
	}

@Test
void resetPutsThisSoundBackToItsStandardEntry() throws Exception{
	onEdt(() -> {
		// The association is added first, so the reset is seen to clear it too. original[0] is
		// checked as well, to confirm the reset left it unchanged.
		association("Df", 1);
		gui.sampleField.setText("boom");
		gui.resMI.doClick();
		assertEquals("sound_0", gui.sampleField.getText());
		assertEquals("SOUND_0: sound_0", gui.sound[0].getSound());
		assertEquals("SOUND_0: sound_0", gui.original[0].getSound());
		});
	}

@Test
void clearNonGAndTKeepsOnlyThemOnThisSound() throws Exception{
	onEdt(() -> {
		for (String ass : new String[]{"g", "Df", "t"})
			gui.sound[0].addBelong(ass);
		gui.sound[1].addBelong("Df");
		// Only the selected sound 0 is cleared, so sound 1 keeps Df.
		gui.clrMI.doClick();
		assertEquals("#g #t", gui.sound[0].getBelong());
		assertEquals("#Df", gui.sound[1].getBelong());
		});
	}

@Test
void clearAllNonGAndTKeepsOnlyThemOnEverySound() throws Exception{
	onEdt(() -> {
		gui.sound[1].addBelong("Df");
		gui.sound[1].addBelong("t");
		gui.sound[369].addBelong("Xy");
		// The clear is applied to every sound: t survives on sound 1, and Xy is removed from sound
		// 369.
		gui.ripMI.doClick();
		assertEquals("#t", gui.sound[1].getBelong());
		assertEquals("", gui.sound[369].getBelong());
		});
	}

@Test
void clearAllExceptKeepsTheFieldsAssociation() throws Exception{
	onEdt(() -> {
		for (String ass : new String[]{"Xy", "Df", "t"})
			gui.sound[2].addBelong(ass);
		gui.sound[300].addBelong("Xy");
		// Df, the association field's value, is kept alongside t.
		gui.clrExMI.doClick();
		assertEquals("#Df #t", gui.sound[2].getBelong());
		assertEquals("", gui.sound[300].getBelong());
		});
	}

@Test
void addObjectsGivesTheGroupTheAssociation() throws Exception{
	onEdt(() -> {
		assertEquals(21, gui.getJMenuBar().getMenu(3).getItemCount());
		gui.sound[169].addBelong("Df");
		gui.sound[170].addBelong("g");
		// Sound 170 already holds g and is expected to end with only #g, without Df added.
		gui.addBat.doClick();
		assertEquals("#Df", gui.sound[169].getBelong());
		assertEquals("#g", gui.sound[170].getBelong());
		assertEquals("#Df", gui.sound[171].getBelong());
		assertEquals("Bat sounds add to Df", gui.status.getText());
		});
	}

@Test
void addAndDeleteChangeThisSoundsAssociation() throws Exception{
	onEdt(() -> {
		association("Df", 1);
		assertEquals("#Df", gui.sound[0].getBelong());
		// The panel's colour shows whether the selected sound holds the current association: green
		// after the add, red after the delete.
		assertEquals(Color.green, gui.assPan.getBackground());
		gui.assDelBut.doClick();
		assertEquals("", gui.sound[0].getBelong());
		assertEquals(Color.red, gui.assPan.getBackground());
		});
	}

@Test
void generalNeedsASecondClickEachTime() throws Exception{
	onEdt(() -> {
		// The first click on g only warns. The second click adds it, and the delete button leaves
		// it in place.
		association("g", 1);
		assertTrue(gui.status.getText().startsWith("Warning"));
		assertEquals("", gui.sound[0].getBelong());
		gui.assAddBut.doClick();
		assertEquals("#g", gui.sound[0].getBelong());
		gui.assDelBut.doClick();
		assertEquals("#g", gui.sound[0].getBelong());
		});
	}

@Test
void invalidAssociationChangesNothing() throws Exception{
	onEdt(() -> {
		association("abc", 1);
		assertEquals("Invalid association data", gui.status.getText());
		assertEquals("", gui.sound[0].getBelong());
		gui.assCurField.setText("");
		// An empty association field also blocks WAD output.
		gui.wadMI.doClick();
		assertEquals("Invalid association data", gui.status.getText());
		});
	}

@Test
void alreadyAssociatedAddsNoDouble() throws Exception{
	onEdt(() -> {
		association("Df", 2);
		assertEquals("Already associated", gui.status.getText());
		assertEquals("#Df", gui.sound[0].getBelong());
		// A sound holding g counts as already associated with Df.
		gui.sound[1].addBelong("g");
		gui.sndList.setSelectedIndex(1);
		gui.assAddBut.doClick();
		assertEquals("Already associated", gui.status.getText());
		assertEquals("#g", gui.sound[1].getBelong());
		});
	}

@Test
void deleteOfAnAbsentAssociationSaysSo() throws Exception{
	onEdt(() -> {
		gui.assCurField.setText("Df");
		gui.assDelBut.doClick();
		assertEquals("It ain't associated now, silly.", gui.status.getText());
		});
	}
}
