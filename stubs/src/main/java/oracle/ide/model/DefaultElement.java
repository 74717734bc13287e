// Stand-in for the IDE's DefaultElement: a leaf labelled with its data.
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

/**
 * getData gives null here, so each label reads "null" unless a subclass overrides getData.
 */
public class DefaultElement implements Element {
  public String getShortLabel() {
    return String.valueOf(getData());
  }

  public String getLongLabel() {
    return getShortLabel();
  }

  public String getToolTipText() {
    return getLongLabel();
  }

  public Icon getIcon() {
    return null;
  }

  public Object getData() {
    return null;
  }

  public boolean mayHaveChildren() {
    return false;
  }

  public Iterator getChildren() {
    return Collections.emptyIterator();
  }
}
