// Stand-in for the IDE's DockingParam: records where a window is to be docked.
package oracle.ide.docking;

public class DockingParam {
  private Dockable host_;
  private int orientation_;
  private int position_;
  private Dockable tabbedWith_;

  public void setPosition(Dockable host, int orientation, int position) {
    host_ = host;
    orientation_ = orientation;
    position_ = position;
  }

  public void setTabbedWith(Dockable dockable) {
    tabbedWith_ = dockable;
  }
}
