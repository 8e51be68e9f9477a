/*
 * Builds the home screen. Each tool's text view opens its activity, and the settings entry opens
 * ProtectqActivity. Speed-up alone is gated: it opens only when the app has usage access, and
 * otherwise the user is sent to the system usage-access settings. The result of that trip comes
 * back to the hosting activity, not to this fragment.
 */
package com.cytaria.clear.thunder.ui.home

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.mine.ProtectqActivity
import com.cytaria.clear.thunder.ui.tool.PhoneQCoolingActivity

/**
 * Home screen: one entry per tool, and one for settings.
 */
class HomeQFragment : Fragment() {

    /** MainActivity.onActivityResult handles this code after the usage-access settings. */
    private val REQ_SPEED_CODE = 10000

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.q_fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tool taps share one helper, so adding a tool needs only a view id and an activity
        // class.
        open(view, R.id.tv_home_clear, ClearQActivity::class.java)
        open(view, R.id.tv_home_battery, BatteryQOptActivity::class.java)
        open(view, R.id.tv_home_wechat, WeQChatClearActivity::class.java)
        open(view, R.id.tv_home_virus, KillQVirusActivity::class.java)
        open(view, R.id.tv_home_cooling, PhoneQCoolingActivity::class.java)
        open(view, R.id.tv_home_deep, DeepscanQActivity::class.java)
        open(view, R.id.tv_home_setting, ProtectqActivity::class.java)
        view.findViewById<TextView>(R.id.tv_home_speed).setOnClickListener {
            // Speed-up needs usage access; without it the user is sent to grant it first.
            if (hasUsageAccess()) {
                startActivity(Intent(requireContext(), PhoneQSpeedActivity::class.java))
            } else {
                // Started from the activity, so onActivityResult is called on the activity with
                // REQ_SPEED_CODE and never reaches this fragment. The speed screen does not open
                // automatically here once access is granted.
                requireActivity().startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQ_SPEED_CODE)
            }
        }
    }

    /**
     * Looks up the view by id and starts the screen on each tap. requireContext runs at tap time,
     * when the fragment is attached.
     */
    private fun open(view: View, id: Int, screen: Class<*>) {
        view.findViewById<TextView>(id).setOnClickListener {
            startActivity(Intent(requireContext(), screen))
        }
    }

    /**
     * Asks AppOpsManager for this app's usage-stats mode.
     */
    private fun hasUsageAccess(): Boolean {
        val ops = requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), requireContext().packageName)
        // Only MODE_ALLOWED counts as access. MODE_DEFAULT, where the user has never chosen, and
        // MODE_IGNORED both return false and send the user to settings.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
