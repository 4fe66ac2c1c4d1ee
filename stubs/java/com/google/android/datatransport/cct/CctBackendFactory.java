/* Stand-in for Google datatransport's back-end factory type (CCT), created by class name from meta-data. */
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
