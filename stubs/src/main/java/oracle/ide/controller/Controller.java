// Stand-in for the IDE's Controller: update sets an action's enabled state, handleEvent runs it;
// each answers true when it has dealt with the action.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller {
  boolean update(IdeAction action, Context context);

  boolean handleEvent(IdeAction action, Context context);
}
