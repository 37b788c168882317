/*
 * Firebase ComponentFactory whose create builds a component from the container by calling one of
 * nine static registrar methods. The index fixed at construction picks which one, so a single
 * class can serve many component registrations.
 */
package registrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Selects the factory method: 0 to 2 go to TransportRegistrar, 3 to 6 to ExecutorsRegistrar,
     * and 7 to FirebaseInstallationsRegistrar.
     */
    public final int index;

    public RegistrarFactory(int index) {
        this.index = index;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.index) {
            case 0:
                return TransportRegistrar.c(componentContainer);
            case 1:
                return TransportRegistrar.b(componentContainer);
            case 2:
                return TransportRegistrar.a(componentContainer);
            case 3:
                return ExecutorsRegistrar.g(componentContainer);
            case 4:
                return ExecutorsRegistrar.e(componentContainer);
            case 5:
                return ExecutorsRegistrar.a(componentContainer);
            case 6:
                return ExecutorsRegistrar.d(componentContainer);
            case 7:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            // Any index outside 0 to 7 falls through to DefaultUserAgentPublisher.
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
