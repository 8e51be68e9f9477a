/*
 * Subclasses the JPush DActivity without adding behaviour, because both overrides only delegate to
 * the superclass.
 */
package com.cytaria.clear.thunder.ui.jpush

import android.content.Intent
import android.os.Bundle
import cn.jpush.android.service.DActivity

class JDActivity : DActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }
}
