// Stand-in for the application server connection wizard: one dialog with the store, the
// connection's name, its domain folder and its server type. OK saves the connection into the
// control's store; Cancel saves nothing.
package oracle.jdeveloper.rcasadapter.wizard;

import javax.naming.NamingException;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.feedback.FeedbackManager;
import oracle.jdeveloper.rcasadapter.AppServerTypeRegistry;
import oracle.rc.asadapter.connection.AppServerProvider;

/**
 * Shows a single OK/Cancel dialog built from a control, taken from the context or else made by the
 * subclass, and on OK saves a new AppServerProvider with the shown type and typed folder to the
 * control's store.
 */
public abstract class AppServerProviderWizard {
  private static final String CONTROL = WizardControl.class.getName();

  public static class WizardControlCreationException extends Exception {
    public WizardControlCreationException(String message) {
      super(message);
    }
  }

  public abstract boolean isAvailable(Context context);

  protected abstract WizardControl createWizardControl(Context context)
      throws WizardControlCreationException;

  /** A new control for the operation, recorded on the context for invoke. */
  public static WizardControl newWizardControl(Context context, int operation) {
    WizardControl control = new WizardControl(operation);
    context.setProperty(CONTROL, control);
    return control;
  }

  public static WizardControl createNewWizardControl(Context context) {
    return newWizardControl(context, 1);
  }

  public void invoke(Context context) {
    if (!isAvailable(context)) {
      return;
    }
    WizardControl control = (WizardControl) context.getProperty(CONTROL);
    try {
      if (control == null) {
        control = createWizardControl(context);
      }
    } catch (WizardControlCreationException e) {
      FeedbackManager.reportException(e);
      return;
    }
    // Cleared so that a later invoke does not reuse this control.
    context.setProperty(CONTROL, null);
    AppServerProvider provider = control.getAppServerProvider();
    String type = control.getSelectedAppServerType() != null ? control.getSelectedAppServerType()
                                                             : AppServerTypeRegistry.FOLDER_SERVER;
    JTextField name = new JTextField(control.getAppServerProviderName(), 20);
    JTextField folder = new JTextField(provider != null ? provider.getUrl() : "", 30);
    name.setName("name");
    folder.setName("folder");
    name.setEditable(control.getOperation() == 1);
    Object[] fields = { "Connection store: " + control.getStore().getLabel(), "Connection name:",
                        name, "Domain folder:", folder, "Server type: " + type };
    if (JOptionPane.showConfirmDialog(Ide.getMainWindow(), fields, "Application Server Connection",
                                      JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
      return;
    }
    try {
      control.getStore().save(name.getText(), new AppServerProvider(type, folder.getText()));
    } catch (NamingException e) {
      FeedbackManager.reportException(e);
    }
  }
}
