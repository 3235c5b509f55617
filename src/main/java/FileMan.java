/*
 * Reads and writes sound lists as plain text, one sound string per line, and builds batch files
 * for outside tools. Loading goes through loadData, which fills entries from index 0 upward, one
 * per line read. Saving goes through fileOut, which prints entries 0 to 369. fileLoad and fileSave
 * record the chosen path in activeFile, and saveCur later writes to that path. outWad writes
 * Sounds.txt and wadOut.bat in the working directory and then starts the batch file. outBat writes
 * both files under wadPath and does not run them.
 */
import BreezySwing.GBFrame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.swing.JFileChooser;

public class FileMan extends GBFrame {
	/**
	 * This is a relative path with Windows separators, so it resolves against the working
	 * directory.
	 */
	String wadPath = ".\\output\\";
	String activeFile = "";

	public String origLoad(aSound[] s, String loc)
	// loads a file as the original
	// does not ask for input file because most of the time the user will be
	// loading original.dat
	// s = current sounds loaded into array
	// loc = file to load
	{
		try {
			FileInputStream input = new FileInputStream(loc);

			loadData(input, s);

			input.close();

			// Loading the default file reports the standard label instead of the path.
			if (!loc.equals("original.dat"))
				return loc;
			else
				return "Standard Sounds";
		} catch (IOException e) {
			messageBox("Error in opening file " + e.toString());
			return "File Fuck Up 1";
		}
	}

	public String fileLoad(aSound[] s)
	// loads a file as current file
	// s = current sounds loaded into array
	{
		JFileChooser inputChooser = new JFileChooser(); // get the input file
		int in = inputChooser.showOpenDialog(this);

		if (in == JFileChooser.APPROVE_OPTION) {
			try {
				File inFile = inputChooser.getSelectedFile();

				FileInputStream input = new FileInputStream(inFile);

				loadData(input, s);

				input.close();

				activeFile = inFile.toString();

				return activeFile;
			} catch (IOException e) {
				messageBox("Error opening input file " + e.toString());
				return "File Fuck Up 2";
			}
		}
		// A cancelled dialog returns the same text as a failed open, so callers cannot tell the
		// two cases apart.
		return "File Fuck Up 2";
	}

	private void loadData(FileInputStream input, aSound[] s) {
		String buff;
		InputStreamReader reader = new InputStreamReader(input);

		BufferedReader bReader = new BufferedReader(reader);

		int i = 0;

		try // read in the file
		{
			buff = bReader.readLine();
			while (buff != null) {
				// Each line replaces its entry with a fresh aSound, so entries past the file's
				// last line keep what they held before.
				s[i] = new aSound();
				s[i].setSound(buff);
				i++;
				buff = bReader.readLine();
			}
		} catch (IOException e) {
			messageBox("Error in file input " + e.toString());
		}
	}

	public String fileSave(aSound[] s) {
		JFileChooser outputChooser = new JFileChooser(); // get outfile
		int out = outputChooser.showSaveDialog(this);

		if (out == JFileChooser.APPROVE_OPTION) {

			try // create outfile
			{
				File outFile = outputChooser.getSelectedFile();

				FileOutputStream output = new FileOutputStream(outFile);

				fileOut(output, s);

				output.close();

				activeFile = outFile.toString();

				return activeFile;
			} catch (IOException e) {
				messageBox("Error opening output file " + e.toString());
				return "File Fuck Up 3";
			}
		}
		return "File Fuck Up 3";
	}

	public void saveCur(aSound[] s) // saves current list of sounds to a
									// currently loaded file
	{
		try {
			// This writes over whichever file fileLoad or fileSave last chose.
			FileOutputStream output = new FileOutputStream(activeFile);
			fileOut(output, s);
			output.close();
		} catch (IOException e) {
			messageBox("Error opening output file " + e.toString());
		}
	}

	private void fileOut(FileOutputStream output, aSound[] s) // generic file
																// output
																// function for
																// 370 sounds
	{
		// With autoflush on, each println flushes, so every line reaches the stream before the
		// caller closes it.
		PrintWriter pWriter = new PrintWriter(output, true);

		for (int i = 0; i <= 369; i++) // output the array
		{
			pWriter.println(s[i].getSound());
		}
	}

	public void outWad(aSound[] s, String name, String typ) {

		try // create outfile
		{
			FileOutputStream output = new FileOutputStream("Sounds.txt");

			fileOut(output, s);

			output.close();
		} catch (IOException e) {
			messageBox("Error opening output file " + e.toString());
		}

		try // create batch file
		{
			FileOutputStream batFile = new FileOutputStream("wadOut.bat");

			outputWAD(batFile, name, typ);

			batFile.close();
		} catch (IOException e) {
			messageBox("Error opening output file " + e.toString());
		}

		try // execute batch file
		{
			// exec starts the batch and does not wait for it, so this method can return while the
			// tool is still running.
			Runtime.getRuntime().exec("wadOut.bat");
		} catch (IOException e) {
			messageBox("File output error " + e.toString());
		}
	}

	private void outputWAD(FileOutputStream bat, String name, String typ) {
		PrintWriter bWriter = new PrintWriter(bat, true);

		// The batch runs wader on Sounds.txt's data, replaces any earlier name.* in wadPath with
		// the new output, then deletes its temporary files and finally itself.
		bWriter.println("wader " + name + " " + typ);
		bWriter.println("del " + wadPath + name + ".*");
		bWriter.println("copy " + name + ".* " + wadPath);
		bWriter.println("del Sounds.txt");
		bWriter.println("del " + name + ".* ");
		bWriter.println("del wadOut.bat");
	}

	public void outBat(aSound[] s, String name, String typ) {

		try // create outfile
		{
			FileOutputStream output = new FileOutputStream(wadPath
					+ "Sounds.txt");

			fileOut(output, s);

			output.close();
		} catch (IOException e) {
			messageBox("Error opening output file " + e.toString());
		}

		try // create batch file
		{
			FileOutputStream batFile = new FileOutputStream(wadPath + name
					+ ".bat");

			outputBat(batFile, name, typ);

			batFile.close();
		} catch (IOException e) {
			messageBox("Error opening output file " + e.toString());
		}
	}

	private void outputBat(FileOutputStream bat, String name, String typ) {
		PrintWriter bWriter = new PrintWriter(bat, true);

		// Earlier .sam and .sfx outputs are deleted before pcwadsfx runs to make new ones.
		bWriter.println("del " + name + ".sam");
		bWriter.println("del " + name + ".sfx");
		bWriter.println("pcwadsfx " + name + " " + typ);
	}
}
