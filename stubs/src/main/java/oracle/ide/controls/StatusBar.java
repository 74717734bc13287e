// Stand-in for the IDE's status bar: a line of text at the foot of the main window, with the
// progress tracker that shows the running tasks there.
package oracle.ide.controls;

import javax.swing.JLabel;

public class StatusBar extends JLabel {
  private final ProgressTracker tracker_ = new ProgressTracker(this);

  public StatusBar() {
    super(" ");
  }

  public ProgressTracker getProgressTracker() {
    return tracker_;
  }
}
