// Stand-in for Retrofit's CallAdapter under its obfuscated name (responseType = b, adapt = c), as app.core.ServiceHelper implements it.
package retrofit2;

import java.lang.reflect.Type;

public interface e_2 {
    Type b();
    Object c(t call);
}
