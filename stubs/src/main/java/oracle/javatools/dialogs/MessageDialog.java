// Stand-in for the IDE's MessageDialog: a yes/no question.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Yes/no dialog that answers true only for Yes; helpTopic goes unused.
 */
public final class MessageDialog {
  private MessageDialog() {
  }

  public static boolean confirm(Component parent, String message, String title, String helpTopic) {
    return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION)
        == JOptionPane.YES_OPTION;
  }
}
