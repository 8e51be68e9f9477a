/*
 * Subclasses the JPush common service without overriding anything, inheriting its behavior.
 */
package com.cytaria.clear.thunder.service

import cn.jpush.android.service.JCommonService

class JGqService : JCommonService()
