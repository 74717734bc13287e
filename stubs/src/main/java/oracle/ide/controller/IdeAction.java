// Stand-in for the IDE's IdeAction: one action a command id. A click asks the controllers in
// turn: the manager of the navigator window that the context comes from, then the action's own.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.navigator.NavigatorWindow;

/**
 * Each command id has one shared action, and later get calls return it unchanged, so only the
 * first label counts. In "&Delete", for example, the name becomes "Delete" and the mnemonic 'D'.
 * On update, a controller that answers true stops the search, and the navigator manager is asked
 * first.
 */
public class IdeAction extends AbstractAction {
  private static final Map<Integer, IdeAction> actions_ = new HashMap<>();

  static {
    // The IDE's own commands, with the ids that extensions compare against.
    get(20, "&Delete", 0);
    get(51, "&Refresh", 0);
    get(56, "&Properties", 0);
  }

  private final int commandId_;
  private final List<Controller> controllers_ = new CopyOnWriteArrayList<>();

  private IdeAction(int commandId, String name, int mnemonic, Icon icon) {
    commandId_ = commandId;
    // A label's '&' marks its mnemonic and is not shown.
    int amp = name.indexOf('&');
    if (amp >= 0 && amp + 1 < name.length()) {
      mnemonic = Character.toUpperCase(name.charAt(amp + 1));
    }
    putValue(NAME, name.replace("&", ""));
    putValue(SMALL_ICON, icon);
    if (mnemonic != 0) {
      putValue(MNEMONIC_KEY, mnemonic);
    }
  }

  public static synchronized IdeAction find(int commandId) {
    return actions_.get(commandId);
  }

  public static IdeAction get(int commandId) {
    return find(commandId);
  }

  public static IdeAction get(int commandId, String name, int mnemonic) {
    return get(commandId, null, name, null, mnemonic, null, null, true);
  }

  public static synchronized IdeAction get(int commandId, String commandClass, String name,
                                           String category, int mnemonic, Icon icon, Object data,
                                           boolean enabled) {
    IdeAction action = actions_.get(commandId);
    if (action == null) {
      action = new IdeAction(commandId, name, mnemonic, icon);
      action.setEnabled(enabled);
      actions_.put(commandId, action);
    }
    return action;
  }

  public int getCommandId() {
    return commandId_;
  }

  public void addController(Controller controller) {
    controllers_.add(controller);
  }

  private List<Controller> controllers(Context context) {
    List<Controller> controllers = new ArrayList<>();
    if (context.getView() instanceof NavigatorWindow) {
      controllers.add(((NavigatorWindow) context.getView()).getManager());
    }
    controllers.addAll(controllers_);
    return controllers;
  }

  /** Disabled unless the first controller that answers enables it. */
  void update(Context context) {
    setEnabled(false);
    for (Controller controller : controllers(context)) {
      if (controller.update(this, context)) {
        return;
      }
    }
  }

  public void actionPerformed(ActionEvent e) {
    Object context = e.getSource() instanceof JComponent
        ? ((JComponent) e.getSource()).getClientProperty(Context.class) : null;
    Context ctx = context instanceof Context ? (Context) context : new Context(null);
    for (Controller controller : controllers(ctx)) {
      if (controller.handleEvent(this, ctx)) {
        return;
      }
    }
  }
}
