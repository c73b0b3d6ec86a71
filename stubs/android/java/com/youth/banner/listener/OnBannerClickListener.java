// Stand-in for com.youth.banner 1.x's OnBannerClickListener (library not served in 1.x): told the
// tapped image's position, counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
