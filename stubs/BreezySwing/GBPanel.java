// Replacement for the BreezySwing library, which is not served by any registry: GBPanel is a
// plain Swing panel.
package BreezySwing;

import javax.swing.JPanel;

public class GBPanel extends JPanel{
}// end class
