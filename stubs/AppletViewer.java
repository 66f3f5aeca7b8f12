// Stand-in for the applet host (a browser plug-in or applet viewer), which is not at hand here.
// It does only the host's part: opens a window, adds the applet class named on the command line at
// the size of the game area, calls init() and start(), gives it the keyboard focus, and calls stop()
// and destroy() when the window closes.
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

@SuppressWarnings("removal")
public class AppletViewer {
	public static void main(String[] args) {
		EventQueue.invokeLater(() -> {
			try {
				Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
				Frame frame = new Frame(args[0]);
				applet.setPreferredSize(new Dimension(353, 241));
				frame.add(applet);
				frame.pack();
				applet.init();
				applet.start();
				frame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						applet.stop();
						applet.destroy();
						frame.dispose();
					}
				});
				frame.setVisible(true);
				applet.requestFocus();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Cannot create applet " + args[0], e);
			}
		});
	}
}
