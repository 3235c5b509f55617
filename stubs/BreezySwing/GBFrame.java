// Replacement for the BreezySwing library, which is not served by any registry: a small working
// GBFrame on real Swing, with only the members Screamer calls.
package BreezySwing;

import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/** A window whose parts are placed on a grid by row, column, width and height. */
public class GBFrame extends JFrame{

public GBFrame(){
	getContentPane().setLayout(new GridBagLayout());
	setJMenuBar(new JMenuBar());
	setDefaultCloseOperation(EXIT_ON_CLOSE);
	}// end constructor


/** adds item to the menu of that name, making the menu on first use */
public JMenuItem addMenuItem(String menu, String item){
	JMenuBar bar = getJMenuBar();
	JMenu found = null;
	for (int i = 0; i < bar.getMenuCount(); i++)
		if (bar.getMenu(i).getText().equals(menu))
			found = bar.getMenu(i);
	if (found == null)
		found = bar.add(new JMenu(menu));
	JMenuItem menuItem = found.add(new JMenuItem(item));
	menuItem.addActionListener(e -> menuItemSelected(menuItem));
	return menuItem;
	}// end addMenuItem


public JLabel addLabel(String text, int row, int col, int width, int height){
	return Grid.place(getContentPane(), new JLabel(text), row, col, width, height);
	}// end addLabel


public JTextField addTextField(String text, int row, int col, int width, int height){
	return Grid.place(getContentPane(), new JTextField(text), row, col, width, height);
	}// end addTextField


public JTextArea addTextArea(String text, int row, int col, int width, int height){
	JTextArea area = new JTextArea(text, height, 0);
	Grid.place(getContentPane(), new JScrollPane(area), row, col, width, height);
	return area;
	}// end addTextArea


public JButton addButton(String text, int row, int col, int width, int height){
	return Grid.button(getContentPane(), text, row, col, width, height, this::buttonClicked);
	}// end addButton


public JCheckBox addCheckBox(String text, int row, int col, int width, int height){
	return Grid.place(getContentPane(), new JCheckBox(text), row, col, width, height);
	}// end addCheckBox


public GBPanel addPanel(GBPanel panel, int row, int col, int width, int height){
	return Grid.place(getContentPane(), panel, row, col, width, height);
	}// end addPanel


/** a list on a DefaultListModel; a selection calls listItemSelected, a double click listDoubleClicked */
public JList<String> addList(int row, int col, int width, int height){
	JList<String> list = new JList<>(new DefaultListModel<>());
	list.addListSelectionListener(e -> {
		if (!e.getValueIsAdjusting() && list.getSelectedIndex() >= 0)
			listItemSelected(list);
		});
	list.addMouseListener(new MouseAdapter(){
		public void mouseClicked(MouseEvent e){
			if (e.getClickCount() == 2 && list.getSelectedIndex() >= 0)
				listDoubleClicked(list, list.getSelectedValue());
			}
		});
	Grid.place(getContentPane(), new JScrollPane(list), row, col, width, height);
	return list;
	}// end addList


public void messageBox(String message){
	JOptionPane.showMessageDialog(this, message);
	}// end messageBox


public void buttonClicked(JButton button){
	}// end buttonClicked


public void menuItemSelected(JMenuItem menuItem){
	}// end menuItemSelected


public void listItemSelected(JList list){
	}// end listItemSelected


public void listDoubleClicked(JList list, String itemClicked){
	}// end listDoubleClicked


}// end class
