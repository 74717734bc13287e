// Stand-in for the IDE's Element: a node that a navigator shows.
package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

public interface Element {
  String getShortLabel();

  String getLongLabel();

  String getToolTipText();

  Icon getIcon();

  Object getData();

  boolean mayHaveChildren();

  Iterator getChildren();
}
