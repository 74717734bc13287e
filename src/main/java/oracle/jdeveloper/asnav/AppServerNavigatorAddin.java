package oracle.jdeveloper.asnav;

import oracle.adf.rc.core.RCSession;
import oracle.ide.Addin;
import oracle.jdeveloper.asnav.model.AppServerNavigatorModel;
import oracle.jdeveloper.asnav.model.AppServerRoots;
import oracle.jdeveloper.asnav.nodes.ElementFactories;
import oracle.jdeveloper.asnav.nodes.RootElementFactory;
import oracle.jdeveloper.asnav.res.AsNavArb;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.rc.asadapter.mgmt.Manageable;

/**
 * Application Server Navigator Addin, which initailizes the
 * navigator data model, the controller and the navigator manager.
 */
public class AppServerNavigatorAddin
  implements Addin, AppServerNavigatorModel.Initializer {

  /**
   * Static so getController() can reach it from anywhere; it is null until initialize() runs, and
   * each later call replaces it.
   */
  private static AppServerNavigatorController controller_;

  /**
   * Initialize the Application Server Navigator.
   * This is the main entry point for Application Server Navigator!
   */
  public void initialize() {

    // Initialize the main Application Server Navigator components
    controller_ = new AppServerNavigatorController(new AppServerNavigatorModel());
    // The manager is bound in the naming context before the initializer is set. The controller
    // recognises its own navigator by comparing against this bound instance.
    AppServerNavigatorManager.setAppServerNavigatorManager(new AppServerNavigatorManager(controller_));

    // Register additional node factories, if required
    registerElementFactories();

    // Set the default roots
    AppServerNavigatorModel m = controller_.getDataModel();
    // Roots are not added here. The model calls back initialize(AppServerNavigatorModel) through
    // this initializer.
    m.setInitializer(this);
  }

  public static AppServerNavigatorController getController() {
    return controller_;
  }

  public void initialize(AppServerNavigatorModel model) {
     RescatContext rescatContext = RescatContext.getInstance();
     RCSession session = rescatContext.getRcSession();
     String label = AsNavArb.get("RESCATASNAV_IDE_CONNECTIONS_NODE_LABEL");
     AppServerRoots roots = new AppServerRoots(label, session) {
       public boolean isIdeDefault() {
         return true;
       }
     };
     model.add(roots);
     // Listeners only see the added root after the structure change fires.
     model.fireStructureChanged();
   }

  /**
   * Register element factories (if any). This is used for displaying additional types of nodes.
   * ElementFactories.getInstance().register(<ObjectType>.class, <NodeFactory>.class);
   */
  private static void registerElementFactories() {
    ElementFactories.getInstance().register(Manageable.class, RootElementFactory.class);
  }
}
