/*
 * Loads a drawable resource and tints it with a SRC_IN color filter. It returns null when the
 * context is null or the resource does not load. The vector variant goes through
 * VectorDrawableCompat, and the other goes through ContextCompat.
 */
package meow.bottomnavigation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object DrawableHelper {

    fun changeColorDrawableVector(c: Context?, resDrawable: Int, color: Int): Drawable? {
        if (c == null) return null
        val drawable = VectorDrawableCompat.create(c.resources, resDrawable, null) ?: return null
        // Gives this drawable its own state, so the filter does not tint other drawables loaded
        // from the same resource.
        drawable.mutate()
        // A color of -2 returns the drawable untinted.
        if (color != -2) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        return drawable
    }

    fun changeColorDrawableRes(c: Context?, resDrawable: Int, color: Int): Drawable? {
        if (c == null) return null
        val drawable = ContextCompat.getDrawable(c, resDrawable) ?: return null
        drawable.mutate()
        if (color != -2) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        return drawable
    }
}
