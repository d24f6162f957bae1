// Stand-in for the phone makers' OAID service (MSA, com.bun.miitmdid), which is not served here: the listener of its answer.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
