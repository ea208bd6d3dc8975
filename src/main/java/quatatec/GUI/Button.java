package quatatec.GUI;

import javax.swing.JButton;

/**
 * A button of the screens.
 */
public class Button extends JButton {

  public Button(String text) {

    super(text);

  }

}

// end of Button.java
