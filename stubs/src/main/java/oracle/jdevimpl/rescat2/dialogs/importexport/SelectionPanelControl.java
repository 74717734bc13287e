// Stand-in for the resource catalog's import and export choices: mode 0 imports, 1 exports,
// connections of the given types.
package oracle.jdevimpl.rescat2.dialogs.importexport;

import oracle.adf.share.connection.ConnectionType;
import oracle.ide.model.Element;

public class SelectionPanelControl {
  private final int mode_;
  private final ConnectionType[] types_;

  public SelectionPanelControl(int mode, boolean selectAll, boolean showTypes, Element[] selection,
                               ConnectionType[] types) {
    mode_ = mode;
    types_ = types;
  }

  public int getMode() {
    return mode_;
  }

  public ConnectionType[] getConnectionTypes() {
    return types_;
  }
}
