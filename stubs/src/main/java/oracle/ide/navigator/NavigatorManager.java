// Stand-in for the IDE's NavigatorManager: owns a navigator window, its show action (which it
// answers itself) and the listeners of the window's context menus.
package oracle.ide.navigator;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockingParam;
import oracle.ide.model.Element;

public abstract class NavigatorManager implements Controller {
  private IdeAction showAction_;
  private NavigatorWindow window_;
  final Map<ContextMenuListener, Class<?>> listeners_ = new LinkedHashMap<>();

  public static NavigatorManager getWorkspaceNavigatorManager() {
    // The stand-in IDE has no workspace navigator.
    return null;
  }

  /** The host's part of the set-up; the stand-in host has nothing more to set up. */
  public void initialize() {
  }

  public IdeAction getShowAction() {
    if (showAction_ == null) {
      showAction_ = createShowNavigatorAction();
      showAction_.addController(this);
    }
    return showAction_;
  }

  public NavigatorWindow getNavigatorWindow() {
    return window_;
  }

  /** The listener is told of the window's context menus whose element is a filter (null: all). */
  public void addContextMenuListener(ContextMenuListener listener, Class<?> filter) {
    listeners_.put(listener, filter);
  }

  protected abstract IdeAction createShowNavigatorAction();

  protected abstract NavigatorWindow createNavigatorWindow();

  protected NavigatorWindow createNavigatorWindow(Element root, boolean showRoot, int flags) {
    return new NavigatorWindow(this, root, showRoot);
  }

  protected void configureNavigator(NavigatorWindow navigator) {
  }

  protected DockingParam createNavigatorDockingParam() {
    return new DockingParam();
  }

  protected IdeAction createToggleToolbarAction() {
    return null;
  }

  protected abstract String getViewCategory();

  protected abstract String getDefaultName();

  public boolean update(IdeAction action, Context context) {
    if (action != showAction_) {
      return false;
    }
    action.setEnabled(true);
    return true;
  }

  public boolean handleEvent(IdeAction action, Context context) {
    if (action != showAction_) {
      return false;
    }
    if (window_ == null) {
      window_ = createNavigatorWindow();
      configureNavigator(window_);
      window_.addToolbarToggle(createToggleToolbarAction());
      DockStation.getDockStation().dock(window_, createNavigatorDockingParam());
      window_.open();
    }
    DockStation.getDockStation().show(window_);
    return true;
  }
}
