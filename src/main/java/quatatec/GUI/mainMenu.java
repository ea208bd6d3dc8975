/*
 * Builds the menu screen as a panel of three buttons in a column, placed by absolute bounds and
 * each given its own listener, drawn over a background image scaled to fill the panel. The image
 * is read from a resource beside the class, and if reading fails the error is swallowed and
 * background stays unset.
 */
package quatatec.GUI;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.imageio.ImageIO;

import quatatec.Main;

public class mainMenu extends Screen {

  public mainMenu(Main mn) {

    this(Main.prefWidth, Main.prefHeight, mn);

  }

  public mainMenu(int w, int h, Main mn) {

    super(w, h, mn);

    // With no layout manager, the setBounds calls below alone decide where the buttons sit.
    setLayout(null);

    Button btn, btn2, btn3;

    btn = new Button("Single Player");

    btn2 = new Button("Multi Player");

    btn3 = new Button("Options");

    btn.addActionListener(new actsingle());

    btn2.addActionListener(new actmulti());

    btn3.addActionListener(new actoptions());

    // For a 600x450 panel this gives x 150, y 262, width 150 and height 2700/110 = 24, and the
    // next two buttons sit 37 pixels lower each.
    btn.setBounds(getWidth() / 4, getHeight() * 7 / 12, getWidth() / 4,

        (getHeight() * 6 / 110));

    btn2.setBounds(getWidth() / 4, getHeight() * 8 / 12, getWidth() / 4,

        (getHeight() * 6 / 110));

    btn3.setBounds(getWidth() / 4, getHeight() * 9 / 12, getWidth() / 4,

        (getHeight() * 6 / 110));

    add(btn);

    add(btn2);

    add(btn3);

    try {

      background = ImageIO.read(mainMenu.class.getResource("mainmenu.jpg"));

    } catch (Exception e) {

    }

  }

  protected void paintComponent(Graphics g) {

    g.drawImage(background, 0, 0, getWidth(), getHeight(), null);

  }

  class actsingle implements ActionListener {

    public void actionPerformed(ActionEvent e) {

    }

  }

  class actmulti implements ActionListener {

    public void actionPerformed(ActionEvent e) {

    }

  }

  class actoptions implements ActionListener {

    public void actionPerformed(ActionEvent e) {

    }

  }

}

// end of mainMenu.java
