// Stand-in for the IDE's UpdateMessage: what changed in a Subject.
package oracle.ide.model;

/**
 * Ids count up by one per newMessageID call, so STRUCTURE_CHANGED is 1 and CONTENT_MODIFIED 2; the
 * name and subject are dropped.
 */
public class UpdateMessage {
  private static int lastId_;
  public static final int STRUCTURE_CHANGED = newMessageID("STRUCTURE_CHANGED");
  public static final int CONTENT_MODIFIED = newMessageID("CONTENT_MODIFIED");

  private final int id_;

  public UpdateMessage(int id, Object subject) {
    id_ = id;
  }

  public static synchronized int newMessageID(String name) {
    return ++lastId_;
  }

  public int getMessageID() {
    return id_;
  }

  public static void fireStructureChanged(Subject subject) {
    subject.notifyObservers(subject, new UpdateMessage(STRUCTURE_CHANGED, subject));
  }
}
