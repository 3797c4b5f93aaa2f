// Stand-in for the MSA OAID supplier (com.bun.miitmdid, shipped as a local aar, not served).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
