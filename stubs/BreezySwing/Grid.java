// Replacement for the BreezySwing library, which is not served by any registry: the grid
// placement that GBFrame and GBDialog share.
package BreezySwing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.function.Consumer;

import javax.swing.JButton;

class Grid{

/** puts part on the pane's GridBagLayout at row and column, spanning width columns and height rows */
static <T extends Component> T place(Container pane, T part, int row, int col, int width,
		int height){
	GridBagConstraints c = new GridBagConstraints();
	c.gridy = row;
	c.gridx = col;
	c.gridwidth = width;
	c.gridheight = height;
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1;
	c.weighty = 1;
	c.insets = new Insets(2, 2, 2, 2);
	pane.add(part, c);
	return part;
	}// end place


/** a placed button whose clicks go to clicked */
static JButton button(Container pane, String text, int row, int col, int width, int height,
		Consumer<JButton> clicked){
	JButton button = place(pane, new JButton(text), row, col, width, height);
	button.addActionListener(e -> clicked.accept(button));
	return button;
	}// end button


}// end class
