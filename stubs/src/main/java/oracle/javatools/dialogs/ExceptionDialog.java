// Stand-in for the IDE's ExceptionDialog: the title, the message and the throwable's stack trace.
package oracle.javatools.dialogs;

import java.awt.Component;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the message and the throwable's stack trace in one modal error dialog; helpTopic goes
 * unused.
 */
public final class ExceptionDialog {
  private ExceptionDialog() {
  }

  public static void showExceptionDialog(Component parent, Throwable throwable, String title,
                                         String message, String helpTopic) {
    StringWriter trace = new StringWriter();
    throwable.printStackTrace(new PrintWriter(trace));
    JTextArea text = new JTextArea(trace.toString(), 15, 60);
    text.setEditable(false);
    JOptionPane.showMessageDialog(parent, new Object[] { message, new JScrollPane(text) }, title,
                                  JOptionPane.ERROR_MESSAGE);
  }
}
