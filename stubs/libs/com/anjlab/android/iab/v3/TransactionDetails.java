package com.anjlab.android.iab.v3;

/** STAND-IN, not the real library (Google Play billing is a service that isn't rebuilt): never made, as no purchase completes. */
public class TransactionDetails {
}
