package quatatec.GUI;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * The program's art, read once from the image files beside this class.
 */
public class Images {

  public static final BufferedImage autobotIcon20x20 = load("autobotIcon20x20.png");

  public static final BufferedImage decepticonIcon20x20 = load("decepticonIcon20x20.png");

  public static final BufferedImage bgImage = load("bgImage.png");

  private static BufferedImage load(String name) {

    try {

      return ImageIO.read(Images.class.getResource(name));

    } catch (Exception e) {

      // A missing image is left null, so that it cannot stop the class from loading.
      return null;

    }

  }

}

// end of Images.java
