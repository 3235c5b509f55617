// Replacement for the BreezySwing library, which is not served by any registry: a small working
// GBDialog on real Swing, with only the members Screamer calls.
package BreezySwing;

import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** A modal dialog laid out on a grid, which tells how it was closed. */
public class GBDialog extends JDialog{
private String closeIndicator = "";


public GBDialog(JFrame owner){
	super(owner, true);
	getContentPane().setLayout(new GridBagLayout());
	}// end constructor


public JButton addButton(String text, int row, int col, int width, int height){
	return Grid.button(getContentPane(), text, row, col, width, height, this::buttonClicked);
	}// end addButton


public void buttonClicked(JButton button){
	}// end buttonClicked


public JLabel addLabel(String text, int row, int col, int width, int height){
	return Grid.place(getContentPane(), new JLabel(text), row, col, width, height);
	}// end addLabel


public void setDlgCloseIndicator(String indicator){
	closeIndicator = indicator;
	}// end setDlgCloseIndicator


public JTextField addTextField(String text, int row, int col, int width, int height){
	return Grid.place(getContentPane(), new JTextField(text), row, col, width, height);
	}// end addTextField


public String getDlgCloseIndicator(){
	return closeIndicator;
	}// end getDlgCloseIndicator


public void messageBox(String message){
	JOptionPane.showMessageDialog(this, message);
	}// end messageBox


}// end class
