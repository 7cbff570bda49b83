/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the device ids it found. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
