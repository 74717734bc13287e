/*
 * Japanese translations for the same keys as AsNavArb. ResourceBundle.getBundle loads it for a
 * Japanese default locale. It extends ListResourceBundle, not AsNavArb, so it gets no entries by
 * inheritance. Any key left out here is resolved through the parent bundle that getBundle
 * attaches. Keys, the mnemonic letter and the icon path match the base table. Only the display
 * text is translated.
 */
package oracle.jdeveloper.asnav.res;

import java.util.ListResourceBundle;

public class AsNavArb_ja extends ListResourceBundle {

    
    /**
     * Supplies this class's own table. ListResourceBundle reads it when it builds the lookup, and
     * a missing key goes to the parent chain.
     */
    @Override    
    public Object[][] getContents() { return contents; }

    /**
     * Keys here must be spelled like the base class's keys, or lookups for this locale fall
     * through to the English text.
     */
    static final Object[][] contents = {

        {"EXTENSION_NAME", "アプリケーション・サーバー・マネージャ" },
        {"EXTENSION_OWNER", "Oracle" },        
        {"NEW_APPLICATION_SERVER"     , "新規アプリケーション・サーバー(&N)..." },        
        {"LAUNCH_ADMIN_CONSOLE"       , "管理コンソールの起動(&L)..." },
        {"ASNAV"                      , "アプリケーション・サーバー" },
        {"ASNAV_MNEMONIC"             , "S" },
        
        {"VIEW_ASNAV_TOOLBAR"         , "アプリケーション・サーバー・ナビゲータ" },
        {"APPSERVER_CONNECTION_ICON"  , "/oracle/javatools/icons/apps_conn.png" },
        {"EXCEPTION_NO_SERVER"        , "サーバー名を指定する必要があります。" },
        {"EXCEPTION_NO_CONNECTION"    , "接続はnullにできません。" },
        {"EXCEPTION_NO_CONTEXT"       , "コンテキストはnullにできません。" },
        {"UNDEPLOY_LABEL"             , "アプリケーションのアンデプロイ" },
        {"RESCATASWIZARD_CONNSTORE_RESOURCE_PALETTE_LABEL" , "リソース・パレット(&P)" },
        {"RESCATASWIZARD_CONNSTORE_APPRESOURCES_LABEL", "アプリケーション・リソース(&A)" },
        {"RESCATASNAV_IDE_CONNECTIONS_NODE_LABEL", "アプリケーション・サーバー" },
        
        {"EXCEPTION_DIALOG_SHOWEXCEPTION_TITLE", "アプリケーション・サーバー・エラー" }
        
    };

    /**
     * These constants repeat AsNavArb's key names with equal values, so either class's constant
     * finds the same entry.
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
