// Stand-in for the IDE's progress tracker: runs each task on a new background thread and shows
// its text in the status bar while it runs.
package oracle.ide.controls;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class ProgressTracker {
  private final JLabel statusBar_;

  ProgressTracker(JLabel statusBar) {
    statusBar_ = statusBar;
  }

  public void addTask(ProgressTrackedTask task) {
    addTask(task, task.getTaskDescription());
  }

  public void addTask(ProgressTrackedTask task, String threadName) {
    new Thread(() -> {
      show(task.getCurrentText());
      try {
        task.run();
      } finally {
        show(" ");
      }
    }, threadName).start();
  }

  private void show(String text) {
    SwingUtilities.invokeLater(() -> statusBar_.setText(text));
  }
}
