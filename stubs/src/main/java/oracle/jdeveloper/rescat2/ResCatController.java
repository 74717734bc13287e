// Stand-in for the resource catalog's commands: Import and Export, whose actions exist once this
// class loads.
package oracle.jdeveloper.rescat2;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;

public final class ResCatController {
  public static final int IMPORT_ID = Ide.findOrCreateCmdID("ResCat.Import");
  public static final int EXPORT_ID = Ide.findOrCreateCmdID("ResCat.Export");

  static {
    IdeAction.get(IMPORT_ID, "&Import...", 0);
    IdeAction.get(EXPORT_ID, "&Export...", 0);
  }

  private ResCatController() {
  }
}
