/*
 * Drives the program end to end as a user would. start runs Main.main once for the whole class,
 * finds the frame holding the Main instance, and stores both in static fields that every test
 * shares. Tests press buttons by index on the event dispatch thread, then check the frame, the
 * preferred size and the screen's full-screen window. Tests that leave full screen put the shared
 * frame back into it before they end. One test runs a windowed copy in a JVM of its own under Xvfb
 * and checks its printed output and exit status.
 */
package quatatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import quatatec.GUI.mainMenu;

/**
 * Starts the program through Main.main, as a user does, and drives it through its buttons.
 */
class MainTest {

  static Main applet;

  static JFrame frame;

  /**
   * Tests compare the full-screen window reported by this device with the shared frame.
   */
  static final GraphicsDevice screen = GraphicsEnvironment.getLocalGraphicsEnvironment()
      .getDefaultScreenDevice();

  @BeforeAll
  static void start() throws Exception {
    Main.main(new String[0]);
    // Main builds its GUI in a task on the event dispatch thread; an empty task waits for it.
    SwingUtilities.invokeAndWait(() -> { });
    // The frame wanted is the one whose content pane holds the Main instance first; if none
    // matches, frame stays null and the next line throws NullPointerException.
    for (Frame f : Frame.getFrames())
      if (f instanceof JFrame && ((JFrame) f).getContentPane().getComponent(0) instanceof Main)
        frame = (JFrame) f;
    applet = (Main) frame.getContentPane().getComponent(0);
  }

  /**
   * Content pane indexes as the tests use them: 0 is Close, 1 is fullscreen, 2 is the main menu.
   */
  static JButton button(int index) {
    return (JButton) applet.getContentPane().getComponent(index);
  }

  static void press(int index) throws Exception {
    // invokeAndWait returns only after the click's handlers have run, so callers can check the
    // results at once.
    SwingUtilities.invokeAndWait(() -> button(index).doClick());
  }

  @Test
  void startsFullScreenWithCloseAndFullscreenButtons() {
    assertFalse(applet.isWebApplet);
    assertTrue(frame.isShowing());
    assertFalse(frame.isResizable());
    assertNotNull(frame.getIconImage());
    assertEquals("Close", button(0).getText());
    assertEquals("fullscreen", button(1).getText());
    assertTrue(screen.isFullScreenSupported());
    assertSame(frame, screen.getFullScreenWindow());
    assertTrue(frame.isUndecorated());
    DisplayMode mode = screen.getDisplayMode();
    // In full screen the applet's preferred size is the display mode's; windowed, it is prefWidth
    // by prefHeight.
    assertEquals(new Dimension(mode.getWidth(), mode.getHeight()), applet.getPreferredSize());
  }

  @Test
  void fullscreenLeavesFullScreenForAWindowAndGoesBack() throws Exception {
    press(1);
    assertNull(screen.getFullScreenWindow());
    assertTrue(frame.isShowing());
    assertFalse(frame.isUndecorated());
    assertEquals(new Dimension(Main.prefWidth, Main.prefHeight), applet.getPreferredSize());
    // The second press of the same button returns to full screen.
    press(1);
    assertSame(frame, screen.getFullScreenWindow());
    assertTrue(frame.isUndecorated());
  }

  @Test
  void mainMenuShowsItsBackgroundAndThreeButtons() throws Exception {
    mainMenu menu = (mainMenu) applet.getContentPane().getComponent(2);
    String[] texts = {"Single Player", "Multi Player", "Options"};
    int[] tops = {262, 300, 337};
    for (int i = 0; i < 3; i++) {
      JButton btn = (JButton) menu.getComponent(i);
      assertEquals(texts[i], btn.getText());
      assertEquals(new Rectangle(150, tops[i], 150, 24), btn.getBounds());
    }
    // The placeholder background is one colour, so each pixel outside the buttons shows it.
    BufferedImage shown = new BufferedImage(menu.getWidth(), menu.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    // Pixel (5, 5) is left of x = 150 and above y = 262, so no button covers it and it shows the
    // background.
    SwingUtilities.invokeAndWait(() -> menu.paint(shown.getGraphics()));
    assertEquals(ImageIO.read(mainMenu.class.getResource("mainmenu.jpg")).getRGB(5, 5),
        shown.getRGB(5, 5));
  }

  @Test
  void asAnAppletItStaysOnItsPageTillItsFullscreenButtonIsPressed() throws Exception {
    // The desktop program started for the other tests gives full screen up for the applet.
    press(1);
    // This Main is set up through init alone, as an applet, and not through Main.main.
    Main web = new Main();
    JFrame page = new JFrame();
    page.add(web);
    web.init();
    // The empty task waits for init's task on the event dispatch thread.
    SwingUtilities.invokeAndWait(() -> { });
    assertSame(page, SwingUtilities.getWindowAncestor(web));
    SwingUtilities.invokeAndWait(() -> ((JButton) web.getContentPane().getComponent(1)).doClick());
    Window full = screen.getFullScreenWindow();
    try {
      assertSame(full, SwingUtilities.getWindowAncestor(web));
    } finally {
      // Disposing the applet's full-screen window and re-entering full screen for the shared frame
      // restores the state the other tests expect.
      SwingUtilities.invokeAndWait(() -> {
        full.dispose();
        applet.enterFullScreen();
      });
    }
  }

  @Test
  void withoutFullScreenItShowsAWindowAndCloseEndsItWithStatusZero() throws Exception {
    File out = File.createTempFile("close", ".log");
    out.deleteOnExit();
    // Xvfb without RANDR is a screen that does not support full screen.
    Process run = new ProcessBuilder("xvfb-run", "-a", "-s", "-extension RANDR",
        System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), WindowedRun.class.getName())
        .redirectErrorStream(true).redirectOutput(out).start();
    try {
      // A run that hangs fails after 60 seconds, and the log is shown with each failed assertion.
      boolean ended = run.waitFor(60, TimeUnit.SECONDS);
      String log = Files.readString(out.toPath());
      assertTrue(ended, log);
      assertEquals(0, run.exitValue(), log);
      assertTrue(log.contains("full screen not supported"), log);
      assertTrue(log.contains("shown true, 600x450"), log);
    } finally {
      // Child processes started by xvfb-run are killed as well as the script itself.
      run.descendants().forEach(ProcessHandle::destroyForcibly);
      run.destroyForcibly();
    }
  }

  /** The program in a JVM of its own: fullscreen is pressed, then Close. */
  static class WindowedRun {
    public static void main(String[] args) throws Exception {
      // In the new JVM the static fields start empty, so start fills them there.
      start();
      press(1);
      Dimension size = applet.getPreferredSize();
      System.out.println("shown " + frame.isShowing() + ", " + size.width + "x" + size.height);
      // Close is expected to end this JVM with status 0, which the parent test checks.
      press(0);
    }
  }

}
