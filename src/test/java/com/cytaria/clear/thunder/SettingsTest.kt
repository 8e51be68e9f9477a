/*
 * Drives the settings screen and the screens it opens under Robolectric, checking the push switch,
 * the links each row opens, the update and feedback calls to the stub server, dialogs, and the
 * timed app shutdown. Each test launches activities through the base class helpers, clicks views
 * by id, and then reads Robolectric shadows for the next started intent, the latest toast or the
 * loaded URL. State passes through MmkvQUtil and the "app_config" SPUtils store, which some tests
 * seed before the activity is created, and through the server that startServer returns.
 */
package com.cytaria.clear.thunder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.dialog.UpdateDialog
import com.cytaria.clear.thunder.service.JGqService
import com.cytaria.clear.thunder.ui.ManageLdSpaceActivity
import com.cytaria.clear.thunder.ui.jpush.JDActivity
import com.cytaria.clear.thunder.ui.mine.AboutqUsActivity
import com.cytaria.clear.thunder.ui.mine.FeedbackqActivity
import com.cytaria.clear.thunder.ui.mine.ProtectqActivity
import com.cytaria.clear.thunder.ui.wb.WebQActivity
import com.cytaria.clear.thunder.util.MmkvQUtil
import com.cytaria.clear.thunder.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {
    /**
     * Gives the text of the latest toast as a String, or null when no toast has been shown, so it
     * can be compared with string literals.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Reads the agreement flag from the "app_config" store, and gives false when the flag is
     * absent.
     */
    private fun agreed() = SPUtils.getInstance("app_config").getBoolean("agreement_status", false)

    /** Version label, push switch stored, each agreement row opens its stored link, feedback row opens feedback. */
    @Test
    fun settingsShowsVersionPushAndPages() {
        // Maps each row's view id to the storage key whose URL that row opens. Each key gets a
        // distinct URL, so a row opening the wrong key's link fails the test.
        val keys = mapOf(R.id.rl_invite1 to "user_agreement", R.id.rl_ys to "privacy_agreement",
            R.id.rl_sdk to "sdk_list_agreement", R.id.rl_detailed to "detailed_list_agreement")
        keys.values.forEach { MmkvQUtil.set(it, "https://pages.example/$it.html") }
        val a = launch(ProtectqActivity::class.java)
        // The settings label has a space after "V", unlike the About screen's "V1.0.0".
        assertEquals("V 1.0.0", a.findViewById<TextView>(R.id.tv_version).text.toString())
        val check = a.findViewById<View>(R.id.iv_check)
        // The switch starts off. Each click flips both the view's selected state and the stored
        // "person_push" flag, so two clicks return it to off.
        assertFalse(check.isSelected)
        check.performClick()
        assertTrue(check.isSelected && MmkvQUtil.getBoolean("person_push"))
        check.performClick()
        assertFalse(check.isSelected || MmkvQUtil.getBoolean("person_push"))
        keys.forEach { (id, key) ->
            a.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click started.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(WebQActivity::class.java.name, next.component!!.className)
            assertEquals("https://pages.example/$key.html", next.getStringExtra("url"))
        }
        a.findViewById<View>(R.id.rl_yjfk).performClick()
        assertEquals(FeedbackqActivity::class.java.name, nextStartedClass(a))
    }

    /** Update check shows the dialog for the server's newer version, and a failed check when the server is down. */
    @Test
    fun settingsUpdateCheck() {
        // The server is started before the activity, so the update check has a server to answer
        // it.
        val server = startServer()
        val a = launch(ProtectqActivity::class.java)
        a.findViewById<View>(R.id.rl_update1).performClick()
        // The dialog appears only after the check completes, so the test waits for it instead of
        // reading it at once.
        assertTrue(idleUntil { a.versionDialog?.isShowing == true })
        // The expected title carries the newer version the server reports, 9.9.9.
        assertEquals("发现新版本 V9.9.9", a.versionDialog!!.findViewById<TextView>(R.id.tv_version_title).text.toString())
        a.versionDialog!!.dismiss()
        server.stop()
        // The test waits after stopping the server, so the next check cannot reach it.
        idle(1000)
        a.findViewById<View>(R.id.rl_update1).performClick()
        assertTrue(idleUntil { toast() == "检查更新失败，请稍后再试" })
        // versionDialog still holds the dialog dismissed above, so it is non-null here. The failed
        // check must not show it again.
        assertFalse(a.versionDialog!!.isShowing)
    }

    /** Account cancel (two confirmations) and agreement revoke clear the agreement and close the app after 3 s. */
    @Test
    fun settingsCancelAndRevokeCloseApp() {
        // The flag is set first so that its clearing can be observed.
        SPUtils.getInstance("app_config").put("agreement_status", true)
        // About is opened before settings to check that cancelling the account closes other open
        // screens too.
        val about = launch(AboutqUsActivity::class.java)
        val a = launch(ProtectqActivity::class.java)
        a.findViewById<View>(R.id.rl_delete).performClick()
        assertEquals("注销提示", latestDialog()!!.findViewById<TextView>(R.id.tv_title).text.toString())
        // latestDialog is read again after this click because the second confirmation is a
        // different dialog with its own title.
        latestDialog()!!.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("确认注销", latestDialog()!!.findViewById<TextView>(R.id.tv_title).text.toString())
        latestDialog()!!.findViewById<View>(R.id.tv_sure).performClick()
        // Checks at 2900 ms and again after 200 ms more, bracketing the 3 s delay: before it
        // nothing is cleared, after it the flag is gone and both activities are finishing.
        idle(2900)
        assertTrue(agreed() && !a.isFinishing)
        idle(200)
        assertTrue(!agreed() && a.isFinishing && about.isFinishing)

        // The first part cleared the flag, so it is set again for the revoke check.
        SPUtils.getInstance("app_config").put("agreement_status", true)
        val b = launch(ProtectqActivity::class.java)
        b.findViewById<View>(R.id.rl_delete_user).performClick()
        // Revoking needs only one confirmation, unlike cancelling the account, which needs two.
        latestDialog()!!.findViewById<View>(R.id.tv_delete_sure).performClick()
        idle(3100)
        assertTrue(!agreed() && b.isFinishing)
    }

    /** Update opens the download link; a must-update dialog hides "later", ignores back and stays. */
    @Test
    fun updateDialogOpensLinkAndMustUpdateStays() {
        val a = launch(ProtectqActivity::class.java)
        val url = "https://app-api.example/download/thunder-9.9.9.apk"
        // The last argument false makes this an ordinary, skippable update dialog.
        val d = UpdateDialog(a, "9.9.9", "body", url, false)
        d.show()
        d.findViewById<View>(R.id.tv_version_update).performClick()
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(url), view.data)
        // The ordinary dialog closes itself after opening the link.
        assertFalse(d.isShowing)

        // With true the dialog is a must-update dialog: "later" is hidden, back is ignored, and it
        // stays open after opening the link.
        val must = UpdateDialog(a, "9.9.9", "body", url, true)
        must.show()
        assertEquals(View.GONE, must.findViewById<View>(R.id.tv_version_later).visibility)
        // Calls the deprecated back handler directly. The dialog must still be showing afterwards,
        // as checked below.
        @Suppress("DEPRECATION") must.onBackPressed()
        must.findViewById<View>(R.id.tv_version_update).performClick()
        assertEquals(Uri.parse(url), shadowOf(a).nextStartedActivity.data)
        assertTrue(must.isShowing)
    }

    /** Feedback from settings sends the typed content and closes with a toast; empty content only toasts. */
    @Test
    fun feedbackSentToServer() {
        val server = startServer()
        val settings = launch(ProtectqActivity::class.java)
        settings.findViewById<View>(R.id.rl_yjfk).performClick()
        // followStarted gives the activity started from settings, which is cast to reach the
        // feedback screen.
        val a = followStarted(settings) as FeedbackqActivity
        // Submitting with no content only shows a toast and does not close the screen.
        a.findViewById<View>(R.id.tv_feedback_submit).performClick()
        assertEquals("请输入反馈内容", toast())
        a.findViewById<EditText>(R.id.et_feedback_content).setText("清理太慢")
        a.findViewById<EditText>(R.id.et_feedback_contact).setText("qq 123")
        a.findViewById<View>(R.id.tv_feedback_submit).performClick()
        assertTrue(idleUntil { a.isFinishing })
        assertEquals("提交成功", toast())
        // The server holds exactly one entry, the second submit, with the typed content and
        // contact.
        assertEquals(listOf("清理太慢" to "qq 123"), server.feedback.map { it.get("content").asString to it.get("contact").asString })
    }

    /** About, opened from settings, shows "V" + version. */
    @Test
    fun aboutShowsVersion() {
        val settings = launch(ProtectqActivity::class.java)
        settings.findViewById<View>(R.id.rl_gywm).performClick()
        val a = followStarted(settings)
        assertTrue(a is AboutqUsActivity)
        assertEquals("V1.0.0", a.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    /** A stored link opens the web page with its title; no stored link starts nothing. */
    @Test
    fun webPageOfStoredLink() {
        // Only the privacy link is stored by this test. The SDK row clicked below therefore has no
        // link.
        MmkvQUtil.set("privacy_agreement", "https://pages.example/1.html")
        val settings = launch(ProtectqActivity::class.java)
        settings.findViewById<View>(R.id.rl_ys).performClick()
        val web = followStarted(settings)
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tv_web_title).text.toString())
        // The shadow WebView records the last URL it was asked to load.
        assertEquals("https://pages.example/1.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        settings.findViewById<View>(R.id.rl_sdk).performClick()
        // With no stored link, no activity is started and only a toast explains why.
        assertNull(shadowOf(settings).nextStartedActivity)
        assertEquals("链接获取失败，请稍后再试", toast())
    }

    /** The base activity's progress dialog shows its message and hides again, also when hidden at once. */
    @Test
    fun progressDialogShowsAndHides() {
        val a = launch(AboutqUsActivity::class.java)
        a.showProgressDialog(R.string.loading)
        // The idle lets the fragment transaction run, so the dialog fragment can be found by its
        // tag.
        idle(100)
        val f = a.supportFragmentManager.findFragmentByTag("progress_dialog") as DialogFragment
        assertTrue(f.dialog!!.isShowing)
        assertEquals(listOf("正在加载…"), texts(f.requireView()))
        a.dismissProgressDialog()
        idle(100)
        assertNull(a.supportFragmentManager.findFragmentByTag("progress_dialog"))
        a.showProgressDialog(R.string.loading)
        // Dismissing right after showing, with no idle in between, must still leave no fragment
        // behind.
        a.dismissProgressDialog()
        idle(100)
        assertNull(a.supportFragmentManager.findFragmentByTag("progress_dialog"))
    }

    /** The manifest's manage-space screen, the other manage-space screen and the push entry screens open. */
    @Test
    fun manageSpaceAndPushEntryOpen() {
        val app = RuntimeEnvironment.getApplication()
        // Reads the manage-space activity named in the manifest. Class.forName fails if that class
        // does not exist.
        val manage = app.packageManager.getApplicationInfo(app.packageName, 0).manageSpaceActivityName
        val pages = listOf(Class.forName(manage), ManageLdSpaceActivity::class.java).map {
            // The cast is needed because the list mixes Class types; launch takes an Activity
            // class.
            @Suppress("UNCHECKED_CAST")
            launch(it as Class<android.app.Activity>)
        }
        // Both manage-space screens show the same two texts.
        pages.forEach { assertEquals(listOf("存储空间管理", "本应用只保存少量设置与缓存，可在系统设置中清除。"), texts(it.window.decorView)) }
        assertFalse(launch(JDActivity::class.java).isFinishing)
        // The push service returns no binder, so it cannot be bound.
        assertNull(Robolectric.buildService(JGqService::class.java).create().get().onBind(Intent()))
    }
}
