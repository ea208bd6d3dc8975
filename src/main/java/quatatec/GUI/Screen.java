package quatatec.GUI;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import quatatec.Main;

/**
 * The base of each screen: a panel of the given size that holds its background image.
 */
public class Screen extends JPanel {

  protected BufferedImage background;

  public Screen(int w, int h, Main mn) {

    // The size is set at once, so a subclass can lay out its parts from getWidth and getHeight in
    // its own constructor.
    setSize(w, h);

    setPreferredSize(new Dimension(w, h));

  }

}

// end of Screen.java
