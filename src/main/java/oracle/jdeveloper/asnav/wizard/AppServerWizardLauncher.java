/*
 * Wires four IDE actions (new, edit, import and export of app server connections) into the app
 * server navigator's context menu and carries out each one. The constructor creates or looks up
 * the actions and registers this object as their controller, so the IDE calls update to enable
 * them and handleEvent to run them. menuWillShow decides which items to add from the selected
 * element: the connections root (AppServerRoots) or a single connection (AppServerRoot). New and
 * edit both end by invoking a RescatAppServerWizard, while import and export open the shared
 * import/export dialog limited to the app server connection type.
 */
package oracle.jdeveloper.asnav.wizard;

import oracle.adf.share.connection.ConnectionType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.model.Element;
import oracle.jdeveloper.asnav.AppServerNavigatorConstants;
import oracle.jdeveloper.asnav.model.AppServerRoot;
import oracle.jdeveloper.asnav.model.AppServerRoots;
import oracle.jdeveloper.asnav.res.AsNavArb;
import oracle.jdeveloper.rcasadapter.wizard.AppServerProviderWizard;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dialogs.importexport.ImportExportDialog;
import oracle.jdevimpl.rescat2.dialogs.importexport.SelectionPanelControl;
import oracle.rc.asadapter.connection.AppServerConnectionType;

/**
 * This class contains action handlers for the app server connection actions.
 */
public class AppServerWizardLauncher implements ContextMenuListener, Controller
{
    // An appserver connection wizard will be invoked for creating a new app server connection.
    static final int NEW_APPSERVERCONNECTION_WIZARD = Ide.findOrCreateCmdID("NEW_APPSERVERCONNECTION_WIZARD");
    // An appserver connection wizard will be invoked for editing the selected node (app server connection).
    static final int EDIT_APPSERVERCONNECTION_WIZARD = AppServerNavigatorConstants.PROPERTIES_CMD_ID;
    // App server connections will be imported
    static final int IMPORT_APPSERVER_CONNECTIONS = ResCatController.IMPORT_ID;
    // The selected app server connections will be exported
    static final int EXPORT_APPSERVER_CONNECTIONS = ResCatController.EXPORT_ID;
 
    /**
     * Set once by createActions; menuWillShow checks each one for null before turning it into a
     * menu item.
     */
    IdeAction newAppServerConnection_;
    IdeAction editAppServerConnection_;
    IdeAction importAppServerConnections_;
    IdeAction exportAppServerConnections_;

    public AppServerWizardLauncher()
    {
        // The fields must be filled and this controller attached before any context menu is shown,
        // because menuWillShow and update depend on both.
        createActions();
    }

    // ContextMenuListener
    public void menuWillShow(ContextMenu contextMenu)
    {
        Context context = contextMenu.getContext();
        Element selected = context.getElement();
        // The connections root gets the new, import and export items; the edit item is added
        // separately below for a single connection node.
        if (selected instanceof AppServerRoots) {
            if (newAppServerConnection_ != null)
                contextMenu.add(contextMenu.createMenuItem(newAppServerConnection_), AppServerNavigatorConstants.SECTION_NEW);
            if (importAppServerConnections_ != null)
                contextMenu.add(contextMenu.createMenuItem(importAppServerConnections_), AppServerNavigatorConstants.SECTION_IMPORTEXPORT);
            if (exportAppServerConnections_ != null)
                contextMenu.add(contextMenu.createMenuItem(exportAppServerConnections_), AppServerNavigatorConstants.SECTION_IMPORTEXPORT);
        }
        if ((selected instanceof AppServerRoot) && (editAppServerConnection_ != null)) {
            // Add the edit wizard action for the selected app server connection.
            contextMenu.add(contextMenu.createMenuItem(editAppServerConnection_), AppServerNavigatorConstants.SECTION_PROPERTIES);
        }
    }

    // ContextMenuListener
    public void menuWillHide(ContextMenu contextMenu)
    {
    }

    // Controller
    public boolean handleDefaultAction(Context context)
    {
        // Returning false means this controller never consumes the default action, so other
        // controllers handle it.
        return false;
    }

    // Controller
    public boolean handleEvent(IdeAction action, Context context)
    {
        // The command ID picks the branch. A branch whose element check fails falls through to the
        // final return false, which leaves the action unhandled by this controller.
        int cmdId = action.getCommandId();
        if (cmdId == NEW_APPSERVERCONNECTION_WIZARD) {
            RescatAppServerWizard wiz = new RescatAppServerWizard();
            wiz.invoke(context);
            return true;
        }
        else if (cmdId == EDIT_APPSERVERCONNECTION_WIZARD) {
            Element ctxElem = context.getElement();
            if (ctxElem instanceof AppServerRoot) {
                try {
                    // Failures, such as an empty selection or an unrecognized node, are reported
                    // through FeedbackManager and execution still continues to the wizard
                    // invocation; the control returned here is not kept.
                    RescatAppServerWizard.createEditWizardControl(context);
                } catch (AppServerProviderWizard.WizardControlCreationException e) {
                    FeedbackManager.reportException(e);
                }
                // Now start up the AppServer Connection wizard.
                RescatAppServerWizard wiz = new RescatAppServerWizard();
                wiz.invoke(context);
                return true;
            }
        }
        else if (cmdId == IMPORT_APPSERVER_CONNECTIONS) {
            // The dialog is limited to the single app server connection type; import passes no
            // selection, while the export branch below passes the current one.
            if (context.getElement() instanceof AppServerRoots) {
                // Invoke the import wizard
                SelectionPanelControl view = new SelectionPanelControl(0, false, true, null,
                                                                   new ConnectionType[]{new AppServerConnectionType()});
                ImportExportDialog.show(view);
                return true;
            }
        }
        else if (cmdId == EXPORT_APPSERVER_CONNECTIONS) {
            // Same element check as import, so export runs only from the connections root, with
            // context.getSelection() handed to the dialog.
            if (context.getElement() instanceof AppServerRoots) {
                // Invoke the export wizard
                SelectionPanelControl view = new SelectionPanelControl(1, false, true, context.getSelection(),
                                                                   new ConnectionType[]{new AppServerConnectionType()});
                ImportExportDialog.show(view);
                return true;
            }
        }
        return false;
    }

    // Controller
    public boolean update(IdeAction action, Context context)
    {
        // On the connections root all four commands are enabled, edit included. Returning true
        // tells the IDE this controller has set the action's state; false leaves the decision to
        // other controllers.
        if (context.getElement() instanceof AppServerRoots) {
            int cmdId = action.getCommandId();
            if ((cmdId == NEW_APPSERVERCONNECTION_WIZARD)
                || (cmdId == EDIT_APPSERVERCONNECTION_WIZARD)
                || (cmdId == IMPORT_APPSERVER_CONNECTIONS)
                || (cmdId == EXPORT_APPSERVER_CONNECTIONS)) {
                action.setEnabled(true);
                return true;
            }
        }
        // On a single connection node only the edit command is enabled; the command ID is read
        // again because cmdId exists only inside the block above.
        if ((action.getCommandId() == EDIT_APPSERVERCONNECTION_WIZARD)
            && (context.getElement() instanceof AppServerRoot)) {
            action.setEnabled(true);
            return true;
        }
        return false;
    }

    private void createActions()
    {
        // The new-connection action is created here, the others are looked up by their command ID
        // (Properties, Import and Export are the IDE's). This object is registered as its
        // controller so that update and handleEvent receive it.
        newAppServerConnection_ = IdeAction.get(NEW_APPSERVERCONNECTION_WIZARD, AsNavArb.get(AsNavArb.NEW_APPLICATION_SERVER), 0);
        // IdeAction.get supplies the new-connection action with its label from the resource
        // bundle, while the other three are fetched with find, which does not create them.
        newAppServerConnection_.addController(this);
        editAppServerConnection_ = IdeAction.find(EDIT_APPSERVERCONNECTION_WIZARD);
        editAppServerConnection_.addController(this);
        importAppServerConnections_ = IdeAction.find(IMPORT_APPSERVER_CONNECTIONS);
        importAppServerConnections_.addController(this);
        exportAppServerConnections_ = IdeAction.find(EXPORT_APPSERVER_CONNECTIONS);
        exportAppServerConnections_.addController(this);
    }
}
