package oracle.jdeveloper.asnav;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.WaitCursor;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockingParam;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Folder;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ideri.navigator.DefaultNavigatorManager;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.jndi.Names;
import oracle.jdeveloper.asnav.model.AppServerNavigatorModel;
import oracle.jdeveloper.asnav.nodes.ElementFactories;
import oracle.jdeveloper.asnav.res.AsNavArb;
import oracle.jdeveloper.asnav.util.ExceptionIntrospector;
import oracle.jdeveloper.asnav.wizard.AppServerWizardLauncher;
import oracle.rc.asadapter.mgmt.Manageable;

/**
 * The Application Server Navigator Manager. This is the main component
 * for enabling a view. While the navigator manager is ultimately responsible
 * for the view of the model, it does not handle the actual handling of commands
 * or changes to the model. Instead, the controller will listen for
 * events that occur at the
 * view level and pass those changes to the model.
 */
public class AppServerNavigatorManager extends DefaultNavigatorManager {

  private final static String ASNAV_CMD = "ApplicationServerNavigator.viewNavigator";
  private static final int ASNAV_CMD_ID = Ide.createCmdID(ASNAV_CMD);
  private static final String AS_NAV_NAME = "ide/applserver-navigator";
  private static final String NAVIGATOR_DEFAULT_NAME = "ApplicationServerNavigatorName";
  private static final String NAVIGATOR_WINDOW_ID = "ApplicationServerNavigatorWindow";

  private static final int TOGGLE_TOOLBAR_CMD_ID = Ide.findOrCreateCmdID("AppServerNavigator.TOGGLE_TOOLBAR_CMD_ID");
  private WaitCursor waitCursor_ = null;
  private final AppServerNavigatorController controller_;

  /**
   * Constructor AppServerNavigatorManager takes an
   * AppServerNavigatorController().
   *
   * @param controller the controller handling the navigator's commands
   */
  public AppServerNavigatorManager(AppServerNavigatorController controller) {
    controller_ = controller;
    // initialize() runs from the constructor, so controller_ must already be assigned. It is
    // registered as the context menu listener there.
    initialize();
  }

  /**
   * Add the navigator to the View menu, register the accelerators and
   * the context menu listener.
   *
   * @see oracle.ide.navigator.NavigatorManager#initialize()
   */
  public void initialize() {
    super.initialize();

    IdeAction action = getShowAction();
    Menubar menuMgr = Ide.getMenubar();

    JMenuItem appServNavigatorMenuItem =
      menuMgr.createMenuItem(action, MenuConstants.WEIGHT_VIEW_CONNECTION_NAVIGATOR);

    JMenu viewMenu = MenuManager.getJMenu("View");
    menuMgr.add(appServNavigatorMenuItem, viewMenu, MenuConstants.SECTION_VIEW_ALPHABETIZED_VIEWS);
    
    KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();
    // The class's own loader is used so the accelerator resource path resolves against this
    // addin's classes.
    registry.addAcceleratorDefinitionFile(getClass().getClassLoader(), "oracle/jdeveloper/asnav/res/accelerators.xml");
    
    addContextMenuListener(controller_, null);
    addContextMenuListener(new AppServerWizardLauncher(), null);
    addContextMenuListener(new ExceptionIntrospector(), null);
  }

  /**
   * Return the AppServerNavigatorManager bound in the naming context.
   * @return the registered navigator manager
   */
  public static AppServerNavigatorManager getAppServerNavigatorManager() {
    // The lookup casts whatever is bound under AS_NAV_NAME. The binder accepts any
    // NavigatorManager, so another type would throw ClassCastException here.
    return (AppServerNavigatorManager) Names.lookup(Names.newInitialContext(),  AS_NAV_NAME);
  }
  
  public WaitCursor getWaitCursor() {
    // The cursor is created on first use because it needs the navigator window's GUI. The inner
    // check keeps it to a single instance under concurrent calls.
    if (waitCursor_ == null) {
      synchronized (this) {
        if (waitCursor_ == null) {
          waitCursor_ = new WaitCursor(getNavigatorWindow().getViewWithoutDecoration().getGUI());
        }
      }
    }
    return waitCursor_;
  }

  static void setAppServerNavigatorManager(NavigatorManager navMgr) {
    Names.bind(Names.newInitialContext(), AS_NAV_NAME, navMgr);
  }
  

  /**
   * @see DefaultNavigatorManager#createShowNavigatorAction()
   */
  protected IdeAction createShowNavigatorAction() {
    return IdeAction.get(ASNAV_CMD_ID, null,
                         AsNavArb.get("VIEW_ASNAV_TOOLBAR"),
                         IdeMainWindow.ACTION_CATEGORY_VIEW,
                         AsNavArb.get(
                           "ASNAV_MNEMONIC").codePointAt(0),
                         OracleIcons.getIcon("applicationserver_qualifier.png"), null,
                         true);
  }

  /**
   * Create a navigator window from model.
   * @see DefaultNavigatorManager#createNavigatorWindow()
   */
  protected NavigatorWindow createNavigatorWindow() {
    Manageable mo = controller_.getDataModel();
    // The model is passed to the factory as a Manageable, for which RootElementFactory is
    // registered. The result must be a Folder or the cast throws.
    Folder element = (Folder) ElementFactories.getInstance().create(mo, null);
    
    return createNavigatorWindow(element, false, 0);
  }

  /**
   * Return the view category of the navigator window.
   * @return the navigator window id
   */
  protected String getViewCategory() {
    return NAVIGATOR_WINDOW_ID;
  }
  
  /**
   * Return the default name for the navigator title bar.
   *
   * @see DefaultNavigatorManager#getDefaultName()
   */
  protected String getDefaultName() {
    return NAVIGATOR_DEFAULT_NAME;
  }

  /**
   * Create the docking parameters of the navigator: tabbed with the
   * workspace navigator if it is available, otherwise docked beside
   * the default explorer view.
   *
   * @return the docking parameters
   */
  protected DockingParam createNavigatorDockingParam() {
    
    DockingParam param = new DockingParam();
    NavigatorManager navMgr = NavigatorManager.getWorkspaceNavigatorManager();
    // Without a workspace navigator window, the navigator docks beside the default explorer view.
    // host stays null when there is no explorer manager.
    if (navMgr == null || navMgr.getNavigatorWindow() == null) {
      ExplorerManager mgr = ExplorerManager.getExplorerManager();
      Dockable host = null;
      if (mgr != null) {
        ViewId id = mgr.getDefaultViewId();
        host = DockStation.getDockStation().findDockable(id);
      }
      param.setPosition(host, 2, 0);
    } else {
      param.setTabbedWith(navMgr.getNavigatorWindow());
    }
    return param;
  }

  /*
   * (non-Javadoc)
   *
   * @see oracle.ide.navigator.NavigatorManager#createToggleToolbarAction()
   */
  protected IdeAction createToggleToolbarAction() {
    // No toggle-toolbar action is created; configureNavigator always shows the toolbar instead.
    return null;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.ide.navigator.NavigatorManager#configureNavigator(oracle.ide.navigator
   * .NavigatorWindow)
   */
  protected void configureNavigator(NavigatorWindow navigator) {
    super.configureNavigator(navigator);

    navigator.setToolbarVisible(true);
  }

  /**
   * Return the controller which was used to configure us
   * @return the navigator controller
   */
  public AppServerNavigatorController getController() {
    return controller_;
  }

  /**
   * Return the data model of the controller.
   * @return the navigator data model
   */
  public AppServerNavigatorModel getModel() {
    return controller_.getDataModel();
  }

  public boolean update(IdeAction action, Context context) {
    // The controller gets the first chance. When it claims the command, the superclass is not
    // consulted.
    if (controller_.update(action, context)) {
      return true;
    }
    return super.update(action, context);
  }
  
  public boolean handleEvent(IdeAction action, Context context) {
    if (controller_.handleEvent(action, context)) {
      return true;
    }
    return super.handleEvent(action, context);
  }

}
