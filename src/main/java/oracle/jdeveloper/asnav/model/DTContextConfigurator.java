package oracle.jdeveloper.asnav.model;

import oracle.rc.asadapter.context.RTContextConfigurator;

// Design-time context configurator; currently uses the runtime configuration unchanged.
public class DTContextConfigurator extends RTContextConfigurator {
}
