// Stand-in for the IDE's Observer of a Subject.
package oracle.ide.model;

public interface Observer {
  void update(Object observed, UpdateMessage change);
}
