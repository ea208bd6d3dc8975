/*
 * Starts the Transformers RTS window both as a browser applet and as a standalone application.
 * init sets the system look and feel and schedules createAndShowGUI on the Swing event thread.
 * That method makes the frame, adds the close, fullscreen and menu components to the applet, and
 * for the application puts the applet in the frame and goes full screen where the device allows
 * it. enterFullScreen, exitFullScreen and switchFullScreen all rely on frmMain, so
 * createAndShowGUI must run before them.
 */
package quatatec;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import quatatec.GUI.Images;
import quatatec.GUI.mainMenu;

public class Main extends JApplet {

  public static final int prefWidth = 600;

  public static final int prefHeight = 450;

  public final boolean isWebApplet;

  private JFrame frmMain;

  private BufferedImage bgImage;

  //Online version 

  public Main() {
    isWebApplet = true;
  }

  // Application version

  public Main(boolean isweb) {
    isWebApplet = isweb;
  }

  public static void main(String[] args) {

    // Outside a browser nothing calls init, so the application calls it itself.
    new Main(false).init();

  }

  public static void createAndShowGUI(final boolean isweb, final Main mn) {

    mn.frmMain = mn.makeFrame();

    // Components then line up left to right: close, fullscreen, then the menu.
    mn.setLayout(new BoxLayout(mn.getContentPane(), BoxLayout.X_AXIS));

    JButton btn = new JButton("Close");

    btn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {

        System.exit(0);

      }

    });

    JButton btn2 = new JButton("fullscreen");

    btn2.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {

        mn.switchFullScreen();

      }

    });

    mn.add(btn);

    mn.add(btn2);

    mn.add(new mainMenu(mn));

    // In a browser the applet stays on its page; it enters the frame only for full screen.
    if (isweb)

      return;

    // The application version is placed inside the frame.
    mn.frmMain.add(mn);

    if (GraphicsEnvironment.getLocalGraphicsEnvironment()

        .getDefaultScreenDevice().isFullScreenSupported()) {

      GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()

          .setFullScreenWindow(mn.frmMain);

      mn.enterFullScreen();

    } else {

      // Elsewhere the frame is shown as a 600x450 window.
      mn.exitFullScreen();

    }

  }

  public void switchFullScreen() {

    GraphicsDevice defaultGD = GraphicsEnvironment.getLocalGraphicsEnvironment()

        .getDefaultScreenDevice();

    if (defaultGD.isFullScreenSupported()) {

      // A non-null full-screen window means full-screen mode is active, so the call toggles it
      // off.
      if (defaultGD.getFullScreenWindow() != null)

        exitFullScreen();

      else

        enterFullScreen();

    } else {

      System.err

          .println("atempt to switch full screen failed, full screen not supported");

    }

  }

  public JFrame makeFrame() {

    JFrame frm = new JFrame("Transformers RTS");

    try {

      // Math.random is in [0,1) and rint rounds it to 0.0 or 1.0 (0.5 rounds to even, giving 0),
      // so each icon is picked about half the time.
      if (Math.rint(Math.random()) % 2 == 0)

        frm.setIconImage(Images.autobotIcon20x20);

      else

        frm.setIconImage(Images.decepticonIcon20x20);

      // A failure here is swallowed, leaving the icon and bgImage unset.
      bgImage = Images.bgImage;

    } catch (Exception e) {

    }

    frm.setResizable(false);

    return frm;

  }

  public void exitFullScreen() {

    // Swing refuses setUndecorated on a displayable frame, so the frame is disposed before
    // decorations are changed.
    frmMain.dispose();

    setPreferredSize(new Dimension(prefWidth, prefHeight));

    frmMain.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

    frmMain.setUndecorated(false);

    frmMain.pack();

    frmMain.setVisible(true);

    try {

      // This releases the device's full-screen window; when none is set, the resulting exception
      // is swallowed.
      GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()

          .getFullScreenWindow().dispose();

    } catch (Exception e) {

    }

    frmMain.repaint();

  }

  public void enterFullScreen() {

    GraphicsDevice defaultGD = GraphicsEnvironment.getLocalGraphicsEnvironment()

        .getDefaultScreenDevice();

    frmMain.dispose();

    frmMain.setUndecorated(true);

    // The applet's preferred size becomes the display mode resolution, for example 1920x1080.
    this.setPreferredSize(new Dimension(defaultGD.getDisplayMode().getWidth(),

        defaultGD.getDisplayMode().getHeight()));

    frmMain.add(this);

    defaultGD.setFullScreenWindow(frmMain);

    frmMain.setVisible(true);

    frmMain.repaint();

  }

  public void paint(Graphics g) {

    super.paint(g);

    g.drawImage(bgImage, 0, 0, this.getWidth(), this.getHeight(), null);

  }

  public void init() {

    super.init();

    final Main mn = this;

    try {

      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

      // Running the GUI setup on the event dispatch thread keeps Swing calls on one thread.
      SwingUtilities.invokeLater(new Runnable() {

        public void run() {

          createAndShowGUI(isWebApplet, mn);

        }

      });

    } catch (Exception e) {

    }

  }

}

// End of Main.java
