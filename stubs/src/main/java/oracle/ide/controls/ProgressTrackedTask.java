// Stand-in for the IDE's task that the progress tracker runs.
package oracle.ide.controls;

public interface ProgressTrackedTask extends Runnable {
  int getCurrentValue();

  int getMinimum();

  int getMaximum();

  boolean isIndeterminate();

  String getCurrentText();

  String getTaskDescription();
}
