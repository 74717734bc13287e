// Stand-in for the IDE's FeedbackManager: reports an exception on stderr.
package oracle.ide.feedback;

public final class FeedbackManager {
  private FeedbackManager() {
  }

  public static void reportException(Throwable t) {
    t.printStackTrace();
  }
}
