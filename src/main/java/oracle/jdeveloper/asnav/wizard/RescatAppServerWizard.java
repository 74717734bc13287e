/*
 * Builds the wizard control used to create or edit an app server connection stored in the resource
 * catalog. createWizardControl returns an edit control when the first selected element is a
 * RepositoryRootNode and the context has a connection ID property; otherwise it returns a
 * new-connection control whose only target store is the Resource Palette context. The edit path
 * turns the selected node into a RescatContext plus a connection ID, looks the AppServerProvider
 * up in that context's JNDI connection context, and wraps the context in a RescatContextStore
 * named after it. Naming errors come back out as WizardControlCreationException.
 */
package oracle.jdeveloper.asnav.wizard;

import javax.naming.NamingException;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.jdeveloper.asnav.model.AppServerRoot;
import oracle.jdeveloper.asnav.res.AsNavArb;
import oracle.jdeveloper.rcasadapter.AppServerTypeRegistry;
import oracle.jdeveloper.rcasadapter.rescat2.RescatContextStore;
import oracle.jdeveloper.rcasadapter.wizard.AppServerProviderWizard;
import oracle.jdeveloper.rcasadapter.wizard.WizardControl;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.rc.asadapter.connection.AppServerProvider;
import oracle.rc.asadapter.connection.AppServerProviderStore;

/**
 * This class takes care of all rescat-specific hooks for creating and editing app server connections.
 */
public class RescatAppServerWizard extends AppServerProviderWizard
{
    static String RESCAT_VIEWID = "RESCAT2.RESCAT2_MASTER2";
    static String REPOSITORIES_VIEW = "RESCAT2.RESCAT2_REPOS";

    public boolean isAvailable(Context argContext)
    {
        // Reports the wizard as available in every context.
        return true;
    }

    protected WizardControl createWizardControl(Context argContext) throws WizardControlCreationException
    {
        View view = argContext.getView();
        // Any one failing check selects the new-connection path. For example, with a view open and
        // an AppServerRoot selected, the RepositoryRootNode test fails, so a new-connection
        // control is built.
        if ((view == null) || (argContext.getSelection().length <= 0) ||
            !(argContext.getSelection()[0] instanceof RepositoryRootNode) ||
            (argContext.getProperty("oracle.jdeveloper.rescat2.connectionId") == null)) {
            // New Connection Wizard
            WizardControl wizardControl = createNewWizardControl(argContext);
            // New connections are confined to a single store, the Resource Palette one.
            setResourcePaletteStore(wizardControl);
            return wizardControl;
        } else {
            // Edit Connection Wizard
            return createEditWizardControl(argContext);
        }
    }

    /**
     * Builds a store over the Resource Palette context, labelled from the resource bundle, and
     * makes it the control's only store. The same label is used when editing a connection held in
     * that context.
     */
    public static void setResourcePaletteStore(WizardControl argWizardControl) throws WizardControlCreationException
    {
        RescatContextRegistry rescatContextRegistry = RescatContextRegistry.getInstance();
        RescatContext resourcePaletteContext = rescatContextRegistry.getResourcePaletteContext();
        AppServerProviderStore resourcePaletteStore = new RescatContextStore(resourcePaletteContext,
                                                                             AsNavArb.get("RESCATASWIZARD_CONNSTORE_RESOURCE_PALETTE_LABEL"));
        argWizardControl.setSingleStore(resourcePaletteStore, true);
    }

    /**
     * Fills an edit-mode control from values the caller has already resolved. The connection ID
     * from the overload below arrives as the name, and the server type is found by looking up the
     * provider in AppServerTypeRegistry. A null store leaves the store settings made by
     * newWizardControl unchanged.
     */
    public static WizardControl createEditWizardControl( Context context, String argAppServerConnectionName,
                                                         AppServerProvider argConnection, AppServerProviderStore argAppServerProviderStore)
    {
        // 2 selects the edit operation
        WizardControl wizardControl = newWizardControl(context, 2);
        wizardControl.setAppServerProvider(argConnection);
        wizardControl.setAppServerProviderName(argAppServerConnectionName);
        AppServerTypeRegistry registry = AppServerTypeRegistry.getInstance();
        wizardControl.setSelectedAppServerType(registry.getType(argConnection));
        if (argAppServerProviderStore != null)
            wizardControl.setSingleStore(argAppServerProviderStore, true);
        return wizardControl;
    }

    // Handles editing of AS Connections that are either in the MyResources or ResourcePalette Categories
    public static WizardControl createEditWizardControl(Context context) throws WizardControlCreationException
    {
        // A null or empty selection throws before anything is built.
        if ((context.getSelection() == null) || (context.getSelection().length == 0))
            throw new WizardControlCreationException("Nothing selected");
        // This initial control is replaced at the end of the try block; every other path out of
        // the method throws.
        WizardControl wizardControl = newWizardControl(context, 2);
        Element selected = context.getSelection()[0];
        RescatContext rescatContext = null;
        AdfJndiContext connectionContext = null;
        String connectionId = null;
        String connectionName = null;
        try {
            // Exactly two node kinds can be edited: MyResources repository nodes and Resource
            // Palette connection nodes. Any other element throws.
            if (selected instanceof RepositoryRootNode) {
                // MyResources nodes
                RepositoryRootNode repositoryRootNode = (RepositoryRootNode)selected;
                connectionId = repositoryRootNode.getConnectionId();
                rescatContext = repositoryRootNode.getRescatContext();
            }
            else if (selected instanceof AppServerRoot) {
                // Resource Palette nodes
                AppServerRoot appServerRoot = (AppServerRoot)selected;
                // A Resource Palette node supplies its ID through its manageable, not directly.
                connectionId = appServerRoot.getManageable().getConnectionId();
                // Resource Palette nodes belong to the Resource Palette context
                rescatContext = RescatContextRegistry.getInstance().getResourcePaletteContext();
            }
            else {
                throw new WizardControlCreationException("Not a recognized context");
            }

            // The ID is looked up in the connection context of whichever RescatContext was chosen;
            // a lookup failure surfaces as NamingException.
            connectionContext = rescatContext.getConnectionContext();
            /*
             * Get the current AppServerProvider from the context's connection Context
             */
            // The object bound under connectionId must be an AppServerProvider, or the cast fails.
            AppServerProvider connection = (AppServerProvider)connectionContext.lookup(connectionId);
            /*
             * Now get the name under which this Context is known in the store
             */
            RescatContextRegistry rescatContextRegistry = RescatContextRegistry.getInstance();
            RescatContext resourcePaletteContext = rescatContextRegistry.getResourcePaletteContext();
            // The store is named after the context's registered name. When that name equals the
            // Resource Palette's registered name, the localized palette label is used instead,
            // matching setResourcePaletteStore.
            connectionName = rescatContextRegistry.getContextName(rescatContext);
            if (connectionName.equals(rescatContextRegistry.getContextName(resourcePaletteContext)))
                connectionName = AsNavArb.get("RESCATASWIZARD_CONNSTORE_RESOURCE_PALETTE_LABEL");

            RescatContextStore appServerProviderStore = new RescatContextStore(rescatContext, connectionName);
            wizardControl = createEditWizardControl(context, connectionId, connection, appServerProviderStore);
        } catch (NamingException e) {
            // Only the exception's message is carried over to the wizard exception.
            throw new WizardControlCreationException(e.getMessage());
        }
        return wizardControl;
    }
}
