// Stand-in for the IDE's explorer resources: string 5 and icon 6 are the "Loading..." node's.
package oracle.ide.resource;

import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;

public final class ExplorerArb {
  private ExplorerArb() {
  }

  public static String getString(int id) {
    return id == 5 ? "Loading..." : null;
  }

  public static Icon getIcon(int id) {
    return id == 6 ? OracleIcons.getIcon("loading.png") : null;
  }
}
