// Stand-in for the IDE's ExplorerManager: the stand-in IDE has no explorer.
package oracle.ide.explorer;

import oracle.ide.layout.ViewId;

public abstract class ExplorerManager {
  public static ExplorerManager getExplorerManager() {
    return null;
  }

  public abstract ViewId getDefaultViewId();
}
