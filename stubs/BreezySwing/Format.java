// Replacement for the BreezySwing library, which is not served by any registry: the one Format
// method Screamer calls.
package BreezySwing;

public class Format{

/** pads text with spaces to width, on the right for 'l' (left-justified), else on the left */
public static String justify(char side, String text, int width){
	String pad = " ".repeat(Math.max(0, width - text.length()));
	if (side == 'l')
		return text + pad;
	return pad + text;
	}// end justify


}// end class
