// Stand-in for the IDE's WaitCursor: the wait cursor on one component while any show() is not
// yet matched by a hide().
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Cursor;

public class WaitCursor {
  private final Component component_;
  private int shown_;

  public WaitCursor(Component component) {
    component_ = component;
  }

  public synchronized void show() {
    if (shown_++ == 0) {
      component_.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
  }

  public synchronized void hide() {
    if (shown_ > 0 && --shown_ == 0) {
      component_.setCursor(null);
    }
  }
}
