/*
 * Loads a platform class by name through reflection and calls its getOAID method with the context,
 * keeping the result in the inherited oaid field. Any failure, including the class being absent,
 * is logged and leaves oaid unchanged; finished is set either way.
 */
package xiaomi;

import com.valdanor.pinduoduo.secure.identifier.IdentifierFetcher;
import com.valdanor.pinduoduo.secure.util.SecureLogger;

import java.lang.reflect.Method;

/**
 * 小米oaid：系统类com.android.id.impl.IdProviderImpl提供
 */
public class XiaomiIdentifierFetcher extends IdentifierFetcher {
    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public void fetch() {
        try {
            Class<?> clazz = Class.forName("com.android.id.impl.IdProviderImpl");
            Object provider = clazz.newInstance();
            Method method = clazz.getMethod("getOAID", android.content.Context.class);
            // A result that is not a String fails the cast and is caught below like any other
            // error.
            oaid = (String) method.invoke(provider, context);
            SecureLogger.debug("Identifier", oaid);
        } catch (Throwable e) {
            SecureLogger.error("Identifier", e.getMessage());
        }
        finished = true;
    }
}
