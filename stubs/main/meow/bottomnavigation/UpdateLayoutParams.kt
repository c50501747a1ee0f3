// Stand-in for the meow-bottom-navigation widget (not served by any registry)
package meow.bottomnavigation

import android.view.View
import android.view.ViewGroup

/**
 * Casts the view's layout params to T, lets the block change them (as receiver or as `it`) and
 * sets them back.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.(T) -> Unit) {
    val params = layoutParams as T
    params.block(params)
    layoutParams = params
}
