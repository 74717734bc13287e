// Stand-in for the IDE's View: something that shows a component.
package oracle.ide.view;

import java.awt.Component;

public interface View {
  Component getGUI();
}
