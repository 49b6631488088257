// Stand-in for Google Mobile Ads: the reward handed out by rewarded ads.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
