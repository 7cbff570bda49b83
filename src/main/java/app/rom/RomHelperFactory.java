/*
 * Chooses an IdentifierFetcher from Build.MANUFACTURER by comparing it, ignoring case, with three
 * maker names, each mapped to its own fetcher. Any other maker gets null, so callers must handle a
 * null result.
 */
package app.rom;

import android.os.Build;

import com.valdanor.pinduoduo.secure.identifier.IdentifierFetcher;
import com.valdanor.pinduoduo.secure.identifier.hms.HmsIdentifierFetcher;

import oppo.OppoIdentifierFetcher;
import xiaomi.XiaomiIdentifierFetcher;

public class RomHelperFactory {
    public static IdentifierFetcher createVendorHelper() {
        String manufacturer = Build.MANUFACTURER;
        if ("huawei".equalsIgnoreCase(manufacturer)) {
            return new HmsIdentifierFetcher();
        } else if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return new XiaomiIdentifierFetcher();
        } else if ("oppo".equalsIgnoreCase(manufacturer)) {
            return new OppoIdentifierFetcher();
        }
        return null;
    }
}
