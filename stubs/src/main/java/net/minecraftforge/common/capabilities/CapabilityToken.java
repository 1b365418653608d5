// Stand-in for Forge's capability token: an anonymous subclass keeps its type argument.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    /**
     * The type argument is read by reflection here, whereas Forge fills this method in with a
     * class transformer.
     */
    protected final String getType() {
        Type t = getClass().getGenericSuperclass();
        if (!(t instanceof ParameterizedType pt)) throw new IllegalStateException("a capability token needs its type argument");
        Type arg = pt.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType p) arg = p.getRawType();
        return ((Class<?>) arg).getName().replace('$', '.');
    }

    String type() {
        return getType();
    }
}
