// Stand-in for anjlab billing: a purchase (the stand-in never completes one).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
}
