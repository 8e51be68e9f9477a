/*
 * Keeps one shared cookie jar, cached in memory and persisted through shared preferences.
 */
package app.theme.core.store.app

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.cytaria.clear.thunder.app.MyqApplication

object RequestHelper {

    /**
     * Built when this object is first accessed, so the application context must exist by then.
     */
    private val cookiePersistor = SharedPrefsCookiePersistor(MyqApplication.CONTEXT)

    /**
     * 用来保存、加载Cookie
     */
    val cookieJar = PersistentCookieJar(SetCookieCache(), cookiePersistor)
}
