// Stand-in for the IDE's DefaultNavigatorManager: the NavigatorManager that extensions extend.
package oracle.ideri.navigator;

import oracle.ide.navigator.NavigatorManager;

public abstract class DefaultNavigatorManager extends NavigatorManager {
}
