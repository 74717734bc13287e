/*
 * Maps message keys to English UI text, icon paths and error messages, and looks them up.
 * ResourceBundle.getBundle picks AsNavArb_ja or AsNavArb_en for the default locale, or else this
 * class. The first call to getBundle caches that bundle in a static field. get, res and format all
 * read through that cache. Each string constant below equals its own key, so callers can write
 * AsNavArb.get(AsNavArb.ASNAV) and not retype the key.
 */
package oracle.jdeveloper.asnav.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class AsNavArb extends ListResourceBundle {

    /**
     * Null until the first getBundle call. Never reset after that, so later changes to the default
     * locale are not picked up.
     */
    private static ResourceBundle instance;
    
    /**
     * Loads the bundle by this class's fully qualified base name, so it matches the package and
     * class names. It keeps the first result for all later calls.
     */
    public static final ResourceBundle getBundle() {
        
        if (instance == null)
            instance = ResourceBundle.getBundle("oracle.jdeveloper.asnav.res.AsNavArb");
        
        return instance;
        
    }
    
    /**
     * Throws MissingResourceException when no bundle in the locale chain has the key.
     */
    public static String get(String key) { return getBundle().getString(key); }
    
    public static String res(String key) { return get(key); }
        
    /**
     * Puts args into the looked-up pattern's {0}, {1}… placeholders. None of the current values
     * have placeholders, so format(EXCEPTION_NO_SERVER) returns "Server name must be specified."
     * unchanged.
     */
    public static String format(String key, Object... args) {
        return MessageFormat.format(get(key), args);
    }

    /**
     * ListResourceBundle builds its key lookup from this array. Each row must be a {String key,
     * value} pair.
     */
    @Override
    public Object[][] getContents() { return contents; }
    
    /**
     * The icon entry is a classpath path, not display text, so translations keep it as is.
     */
    static final Object[][] contents = {
        
        {"EXTENSION_NAME", "Application Server Manager" },
        {"EXTENSION_OWNER", "Oracle" },        
        {"NEW_APPLICATION_SERVER"     , "&New Application Server..." },
        {"LAUNCH_ADMIN_CONSOLE"       , "&Launch Admin Console..." },
        {"ASNAV"                      , "Application Server" },
        {"ASNAV_MNEMONIC"             , "S" },
        {"VIEW_ASNAV_TOOLBAR"         , "Application Server Navigator" },
        {"APPSERVER_CONNECTION_ICON"  , "/oracle/javatools/icons/apps_conn.png" },
        {"EXCEPTION_NO_SERVER"        , "Server name must be specified." },
        {"EXCEPTION_NO_CONNECTION"    , "Connection cannot be null." },
        {"EXCEPTION_NO_CONTEXT"       , "Context cannot be null." },
        {"UNDEPLOY_LABEL"             , "Undeploying Application" },
        {"RESCATASWIZARD_CONNSTORE_RESOURCE_PALETTE_LABEL" , "Resource &Palette" },
        {"RESCATASWIZARD_CONNSTORE_APPRESOURCES_LABEL", "&Application Resources" },
        {"RESCATASNAV_IDE_CONNECTIONS_NODE_LABEL", "Application Servers" },

        {"EXCEPTION_DIALOG_SHOWEXCEPTION_TITLE", "Application Server Error" }

    };
    
    /**
     * Each constant must match a key in contents exactly, or get fails at run time.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    

    public static final String NEW_APPLICATION_SERVER = "NEW_APPLICATION_SERVER";
    public static final String LAUNCH_ADMIN_CONSOLE = "LAUNCH_ADMIN_CONSOLE";
    public static final String ASNAV = "ASNAV";
    public static final String ASNAV_MNEMONIC = "ASNAV_MNEMONIC";
    public static final String VIEW_ASNAV_TOOLBAR = "VIEW_ASNAV_TOOLBAR";
    public static final String APPSERVER_CONNECTION_ICON = "APPSERVER_CONNECTION_ICON";

    public static final String EXCEPTION_NO_SERVER     = "EXCEPTION_NO_SERVER";
    public static final String EXCEPTION_NO_CONNECTION = "EXCEPTION_NO_CONNECTION";
    public static final String EXCEPTION_NO_CONTEXT         = "EXCEPTION_NO_CONTEXT";

    public static final String UNDEPLOY_LABEL = "UNDEPLOY_LABEL";
    public static final String RESCATASWIZARD_CONNSTORE_RESOURCE_PALETTE_LABEL = "RESCATASWIZARD_CONNSTORE_RESOURCE_PALETTE_LABEL";
    public static final String RESCATASWIZARD_CONNSTORE_APPRESOURCES_LABEL = "RESCATASWIZARD_CONNSTORE_APPRESOURCES_LABEL";
    public static final String RESCATASNAV_IDE_CONNECTIONS_NODE_LABEL = "RESCATASNAV_IDE_CONNECTIONS_NODE_LABEL";

    public static final String 
        EXCEPTION_DIALOG_SHOWEXCEPTION_TITLE = "EXCEPTION_DIALOG_SHOWEXCEPTION_TITLE";

    
}
