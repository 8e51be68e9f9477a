/*
 * Wraps a lambda as a View.OnClickListener; a null clicked view throws NullPointerException.
 */
package app.theme.core.store.app

import android.view.View

class ClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener(view!!)
    }
}
