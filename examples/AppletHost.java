// Stands in for the browser, which no longer runs applets: it does the browser's part and no more,
// placing the applet on a page (here a window) and calling init() and start().

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import quatatec.Main;

public class AppletHost {

  public static void main(String[] args) {

    Main applet = new Main();

    JFrame page = new JFrame("AppletHost");

    page.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

    page.add(applet);

    applet.init();

    applet.start();

    // init builds the applet's content in a task on the event dispatch thread; the page is shown
    // after it.
    SwingUtilities.invokeLater(() -> {

      page.pack();

      page.setVisible(true);

    });

  }

}
