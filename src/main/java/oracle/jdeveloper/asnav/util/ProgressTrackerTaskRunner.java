/*
 * Runs a Runnable as a task in the IDE status bar's progress tracker, shown as indeterminate with
 * the given text. One shared instance comes from getInstance, and the run overloads pass on
 * missing arguments as empty text and no thread name.
 */
package oracle.jdeveloper.asnav.util;

import oracle.ide.Ide;
import oracle.ide.controls.ProgressTrackedTask;
import oracle.ide.controls.ProgressTracker;

public class ProgressTrackerTaskRunner {

    private static ProgressTrackerTaskRunner instance_;

    public void run(Runnable runnable) {
        run("", runnable);
    }

    public void run(String taskDescription, Runnable runnable) {
        run(taskDescription, null, runnable);
    }

    /**
     * Wraps runnable in a task that reports 0 for all values and indeterminate progress. The
     * tracker then shows activity but no percentage.
     */
    public void run(final String activity, String threadName, final Runnable runnable) {

        ProgressTracker pt = Ide.getStatusBar().getProgressTracker();

        ProgressTrackedTask task = new ProgressTrackedTask() {
            public int getCurrentValue() { return 0; }
            public int getMinimum() { return 0; }
            public int getMaximum() { return 0; }
            public boolean isIndeterminate() { return true; }
            public String getCurrentText() { return activity; }
            public String getTaskDescription() { return activity; }
            public void run() { runnable.run(); }
        };

        // With a name, the task is added under that thread name. Otherwise the tracker's default
        // is used.
        if (threadName != null) {
            pt.addTask(task, threadName);
        } else {
            pt.addTask(task);
        }

    }

    /**
     * Synchronized, so threads calling at the same time get one shared instance.
     */
    public static synchronized ProgressTrackerTaskRunner getInstance() {

        if (instance_ == null)
            instance_ = new ProgressTrackerTaskRunner();

        return instance_;

    }

}
