// Stand-in for a billing client listener interface (obfuscated name b_2) that the purchasing activities implement;
// no member of it is called, so it is a marker.
package com.android.billingclient.api;

public interface b_2 {
}
