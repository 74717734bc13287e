// Stand-in for the IDE's IdeSubject: a Subject that keeps a list of observers.
package oracle.ide.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IdeSubject implements Subject {
  private final List<Observer> observers_ = new CopyOnWriteArrayList<>();

  public void attach(Observer observer) {
    observers_.add(observer);
  }

  public void detach(Observer observer) {
    observers_.remove(observer);
  }

  public void notifyObservers(Object subject, UpdateMessage change) {
    for (Observer observer : observers_) {
      observer.update(subject, change);
    }
  }
}
