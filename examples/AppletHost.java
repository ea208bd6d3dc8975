// Stands in for the browser, which no longer runs applets: it does the browser's part and no more,
// constructing the applet with new Main() (the web version) and calling init() and start().

import quatatec.Main;

public class AppletHost {

  public static void main(String[] args) {

    Main applet = new Main();

    applet.init();

    applet.start();

  }

}
