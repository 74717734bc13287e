// Stand-in for the IDE's DockStation: docks windows as tabs of the main window's dock area and
// finds them again by their ViewId.
package oracle.ide.docking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Ide;
import oracle.ide.layout.ViewId;

public class DockStation {
  private static final DockStation station_ = new DockStation();
  private final List<Dockable> docked_ = new CopyOnWriteArrayList<>();

  public static DockStation getDockStation() {
    return station_;
  }

  public Dockable findDockable(ViewId id) {
    for (Dockable dockable : docked_) {
      if (dockable.getViewId().equals(id)) {
        return dockable;
      }
    }
    return null;
  }

  public void dock(Dockable dockable, DockingParam param) {
    docked_.add(dockable);
    Ide.getMainWindow().getDockArea().addTab(dockable.getTitle(), dockable.getGUI());
  }

  public void show(Dockable dockable) {
    Ide.getMainWindow().getDockArea().setSelectedComponent(dockable.getGUI());
    Ide.getMainWindow().setVisible(true);
  }
}
