// Stand-in for the ad/report SDK's YOkCallBack (not served on Maven Central): the callback of YSky.reqYFirstSerConfig.
package com.gzh.base.yok;

public abstract class YOkCallBack {
    public YOkCallBack() {
    }

    public void finish() {
    }
}
