// Stand-in for the IDE's icon library: the art is missing, so every icon is a blank 16x16
// placeholder.
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons {
  private static final Icon blank_ = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

  private OracleIcons() {
  }

  public static Icon getIcon(String name) {
    return blank_;
  }
}
