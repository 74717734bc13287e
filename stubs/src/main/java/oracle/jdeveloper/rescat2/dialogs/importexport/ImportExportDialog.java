// Stand-in for the resource catalog's import and export dialog: asks for a file in the store's
// format. Import adds that file's connections of the control's types to the Resource Palette and
// saves it; export writes the Resource Palette's connections of those types to the file.
package oracle.jdeveloper.rescat2.dialogs.importexport;

import java.io.File;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.swing.JFileChooser;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Ide;
import oracle.ide.feedback.FeedbackManager;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdevimpl.rescat2.dialogs.importexport.SelectionPanelControl;

public final class ImportExportDialog {
  private ImportExportDialog() {
  }

  public static void show(SelectionPanelControl control) {
    boolean importing = control.getMode() == 0;
    JFileChooser chooser = new JFileChooser(new File("."));
    chooser.setDialogTitle(importing ? "Import Connections" : "Export Connections");
    int answer = importing ? chooser.showOpenDialog(Ide.getMainWindow())
                           : chooser.showSaveDialog(Ide.getMainWindow());
    if (answer != JFileChooser.APPROVE_OPTION) {
      return;
    }
    try {
      AdfJndiContext store = RescatContextRegistry.getInstance().getResourcePaletteContext()
          .getConnectionContext();
      AdfJndiContext from = importing ? RCInstance.read(chooser.getSelectedFile()) : store;
      AdfJndiContext to = importing ? store : new AdfJndiContext();
      for (NamingEnumeration<Binding> e = from.listBindings(""); e.hasMoreElements(); ) {
        Binding binding = e.nextElement();
        for (ConnectionType type : control.getConnectionTypes()) {
          if (type.getTypeName().equals(RCInstance.typeOf(binding.getObject()))) {
            to.rebind(binding.getName(), binding.getObject());
          }
        }
      }
      RCInstance.write(to, importing ? RCInstance.storeFile() : chooser.getSelectedFile());
    } catch (NamingException e) {
      FeedbackManager.reportException(e);
    }
  }
}
