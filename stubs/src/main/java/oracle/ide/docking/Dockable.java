// Stand-in for the IDE's Dockable: a view that can be docked in the main window.
package oracle.ide.docking;

import oracle.ide.layout.ViewId;
import oracle.ide.view.View;

public interface Dockable extends View {
  ViewId getViewId();

  String getTitle();
}
