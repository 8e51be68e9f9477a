/*
 * Sets Glide's app-wide default request options. applyOptions picks a decode format based on
 * whether the device reports low RAM, and the swap extension applies that format, turns off
 * hardware bitmaps and registers the options as the builder's defaults.
 */
package com.cytaria.clear.thunder.app

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class MyqGlideModule : AppGlideModule() {

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
        // is low ram device
        val isLowRamDevice = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
        requestOptions
            // RGB565表示没有透明度，8888表示有透明度
            .swap(if (isLowRamDevice) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888, builder)
    }

    @SuppressLint("CheckResult")
    fun RequestOptions.swap(format: DecodeFormat, builder: GlideBuilder) {
        this.format(format)
            // 禁用Hardware bitmaps
            this.disallowHardwareConfig()

        // 作为Glide的默认请求配置
        builder.setDefaultRequestOptions(this)
    }

    override fun isManifestParsingEnabled(): Boolean {
        // 设置false，禁止解析AndroidManifest中的GlideModule
        return false
    }
}
