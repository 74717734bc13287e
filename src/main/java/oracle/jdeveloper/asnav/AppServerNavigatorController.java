package oracle.jdeveloper.asnav;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorConstants;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.view.View;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.asnav.model.AppServerNavigatorModel;
import oracle.jdeveloper.asnav.nodes.Deletable;
import oracle.jdeveloper.asnav.nodes.Refreshable;

/**
 * The Application Server Navigator Controller which implements JDeveloper's
 * Controller and ContextMenuListener interfaces, handling the context menu
 * and the commands of the navigator. This controller implements the 'update()'
 * and 'handleEvent()' methods defined in the Controller interface in order
 * to control how commands are enabled/disabled and the behavior of the commands
 * at runtime.
 */
public class AppServerNavigatorController
    implements Controller, ContextMenuListener {

  private AppServerNavigatorModel dataModel_;

  /**
   * AppServerNavigatorController constructor
   *
   * @param model the data model of the navigator
   * @see AppServerNavigatorModel
   */
  AppServerNavigatorController(AppServerNavigatorModel model) {
    dataModel_ = model;
    // Only the Refresh and Delete actions get this controller. An action that IdeAction.get does
    // not find is skipped.
    registerController();

  }

  /*
   * Add the controller to the associated actions defined for those commands
   * that will be handled by the Application Server Navigator.
   */
  private void registerController() {
    // Add controller to the Refresh command
    IdeAction action = IdeAction.get(AppServerNavigatorConstants.REFRESH_CMD_ID);
    if (action != null) {
      action.addController(this);
    }
    
    // Add controller to the Delete command
    action = IdeAction.get(AppServerNavigatorConstants.DELETE_CMD_ID);
    if (action != null) {
      action.addController(this);
    }
  }

  /**
   * Return the AppServerNavigatorModel associated with this controller
   *
   * @return the data model of the navigator
   * @see AppServerNavigatorModel
   */
  synchronized public AppServerNavigatorModel getDataModel() {
    return dataModel_;
  }

  /**
   * Method which is called when a command is executued, provided the
   * update() method returned true for the given context in which the
   * command as invoked. As such, this method will be called if 'update()'
   * returned true earlier in this scope.
   *
   * @param action the IdeAction which bas been invoked
   * @param context the context in which the command has been invoked
   * @return true if this method is able to handle the command
   * @see IdeAction
   * @see Context
   */
  public boolean handleEvent(IdeAction action, Context context) {
    
    boolean result = false;
    View view = context.getView();
    // Returning false leaves the command to the manager's default handling.
    if (!isAppServerNavigator(view)) {
        return result;
    }
    
    Element element = context.getElement();

    if (action.getCommandId() == AppServerNavigatorConstants.REFRESH_CMD_ID) {
      // Check if element supports being refreshed
      if (element instanceof Refreshable) {
        // Refresh the contents for this node
        Refreshable refreshable = (Refreshable) element;
        refreshable.refresh();
        result = true;
      }
    } else if (action.getCommandId() == AppServerNavigatorConstants.DELETE_CMD_ID) {
      // With one element selected, the confirmation names it. Otherwise one confirmation covers
      // the whole selection, and only Deletable entries are deleted.
      if (context.getSelection().length == 1 && element instanceof Deletable) {
        Deletable deletable = (Deletable) element;
        if (MessageDialog.confirm(Ide.getMainWindow(), "Delete '" + element.getShortLabel() + "'?",
                                      "Confirm Delete", "")) {
            deletable.delete();
        }
        // The command counts as handled even if the user cancels.
        result = true;
      }else if (context.getSelection().length > 0){
        if (MessageDialog.confirm(Ide.getMainWindow(), "Delete selected nodes ?",
                                      "Confirm Delete", "")) {
            for (Element e: context.getSelection()){
                if(e instanceof Deletable){
                    Deletable deletable = (Deletable) e;
                    deletable.delete();
                }
            }
        }
        result = true;
      }
    } 
    return result;
  }

  /**
   * Method which is called when JDeveloper is trying to resolve whether the
   * current action should be enabled/disabled.
   *
   * @param action the IdeAction which has been invoked
   * @param context the context in which the command is being invoked
   * @return true if this method is able to handle the command
   * @see IdeAction
   * @see Context
   */
  public boolean update(IdeAction action, Context context) {
    
    // Only interested in commands for the Application Server Navigator
    if (!isAppServerNavigator(context.getView())) {
      return false;
    }

    int cmdId = action.getCommandId();
    if (cmdId == AppServerNavigatorConstants.REFRESH_CMD_ID) {
      // Can refresh if there is a Refreshable element
      action.setEnabled(context.getSelection().length == 1 &&
                        context.getElement() instanceof Refreshable);
      return true;
     } else if (cmdId == AppServerNavigatorConstants.DELETE_CMD_ID) {
            boolean enabled = false;
            // Delete is enabled when at least one selected element is Deletable, matching the
            // filter used in handleEvent.
            for (Element element : context.getSelection()) {
              if ( (element instanceof Deletable)) {
                enabled = true;
                break;
              }
            }
            action.setEnabled(enabled);
            return true;
     }else if (cmdId == AppServerNavigatorConstants.PROPERTIES_CMD_ID) {
         action.setEnabled(context.getSelection().length == 1);
        return true;
    } 

    // Not supported for the Application Server Navigator
    return false;
  }

  /**
   * Called before '<code>popup</code>' is displayed.
   *
   * @param popup The context menu about to be displayed.
   */
  public void menuWillShow(ContextMenu popup) {
    Context context = popup.getContext();
    View view = context.getView();

    if (!isAppServerNavigator(view)) {
      return;
    }

    // Remove all items in the 'New' submenu pertaining to the details view.
    NavigatorConstants.removeNewMenuItem(popup);
   
    Element elem = context.getElement();
    
    // Menu items depend only on the focused element, not on the rest of the selection.
    if (elem instanceof Refreshable) {
      // Supports being refreshed
      popup.add(popup.createMenuItem(IdeAction.get(AppServerNavigatorConstants.REFRESH_CMD_ID)),
                AppServerNavigatorConstants.SECTION_REFRESH);
    }
    if (elem instanceof Deletable) {
      // Supports being removed
      popup.add(popup.createMenuItem(IdeAction.get(AppServerNavigatorConstants.DELETE_CMD_ID)),
                AppServerNavigatorConstants.SECTION_DELETE);
    }
  
  }
  
  
  public void menuWillHide(ContextMenu popup) {
  }

  /**
   * Called when the default action is requested for the given context.
   *
   * @return true if the default action is handled
   */
  public boolean handleDefaultAction(Context context) {
    return false;
  }

  /**
   * Return true if specified view is the Application Server Navigator
   * @param view the view to test.
   * @return true if AS navigator
   */
  private boolean isAppServerNavigator(View view) {
    if (view instanceof NavigatorWindow) {
      NavigatorManager manager = AppServerNavigatorManager.getAppServerNavigatorManager();
      // check if the navigator of the active window is the AS Navigator
      NavigatorWindow navWin = (NavigatorWindow)view;
      NavigatorManager navMgr = navWin.getManager();
      // This is an identity check against the manager bound under AS_NAV_NAME. Any other navigator
      // window yields false.
      return navMgr == manager;
    } else {
      return false;
    }

  }
  
    protected boolean whenCreateConnection(Context ctx) {
        
        
        return false;
        
    }
}
