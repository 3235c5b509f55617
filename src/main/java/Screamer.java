/**
 * Starts the program by showing a 580 by 600 ScreamerGUI window.
 */
public class Screamer {
	public static void main(String[] args) {
		ScreamerGUI frame = new ScreamerGUI();

		frame.setSize(580, 600);
		frame.setVisible(true);
		frame.setLocation(100, 100);
		frame.setTitle("Screamer v1.2");
	}
}
