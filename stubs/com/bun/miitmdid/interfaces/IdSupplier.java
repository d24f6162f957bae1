// Stand-in for the phone makers' OAID service (MSA, com.bun.miitmdid), which is not served here: the identifiers it supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
