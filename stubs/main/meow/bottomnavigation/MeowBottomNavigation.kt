// Stand-in for the meow-bottom-navigation widget (not served by any registry)
package meow.bottomnavigation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.callanix.sandtimer.R
import com.callanix.sandtimer.databinding.MeowNavigationCellBinding

/**
 * A row of cells, one per added Model; the selected cell shows its circle and the selected icon
 * colour. Tapping a cell selects it and tells the click listener; show(id) only selects.
 */
class MeowBottomNavigation(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class Model(val id: Int, val icon: Int)

    private val models = ArrayList<Model>()
    private val cells = ArrayList<MeowNavigationCellBinding>()
    private val cellsLayout = LinearLayout(context)
    private var selectedId = -1
    private var onClickedListener: (Model) -> Unit = {}

    var backgroundBottomColor = Color.WHITE
        set(value) { field = value; updateCells() }
    var circleColor = Color.WHITE
        set(value) { field = value; updateCells() }
    var selectedIconColor = Color.BLACK
        set(value) { field = value; updateCells() }
    var defaultIconColor = Color.GRAY
        set(value) { field = value; updateCells() }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MeowBottomNavigation)
        backgroundBottomColor = a.getColor(R.styleable.MeowBottomNavigation_mbn_backgroundBottomColor, backgroundBottomColor)
        circleColor = a.getColor(R.styleable.MeowBottomNavigation_mbn_circleColor, circleColor)
        selectedIconColor = a.getColor(R.styleable.MeowBottomNavigation_mbn_selectedIconColor, selectedIconColor)
        defaultIconColor = a.getColor(R.styleable.MeowBottomNavigation_mbn_defaultIconColor, defaultIconColor)
        a.recycle()
        cellsLayout.orientation = LinearLayout.HORIZONTAL
        addView(cellsLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun add(model: Model) {
        val cell = FrameLayout(context)
        cellsLayout.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        val binding = MeowNavigationCellBinding.inflate(LayoutInflater.from(context), cell)
        binding.tvCount.visibility = View.GONE
        cell.setOnClickListener {
            if (model.id != selectedId) {
                show(model.id)
                onClickedListener(model)
            }
        }
        models.add(model)
        cells.add(binding)
        updateCells()
    }

    /**
     * enableAnimation is ignored in this stub, so the selection changes at once, while the
     * library's widget animates the move to the newly selected cell when it is true.
     */
    fun show(id: Int, enableAnimation: Boolean = true) {
        selectedId = id
        updateCells()
    }

    fun setOnClickMenuListener(listener: (Model) -> Unit) {
        onClickedListener = listener
    }

    private fun updateCells() {
        setBackgroundColor(backgroundBottomColor)
        for (i in cells.indices) {
            val selected = models[i].id == selectedId
            val color = if (selected) selectedIconColor else defaultIconColor
            cells[i].iv.setImageDrawable(DrawableHelper.changeColorDrawableRes(context, models[i].icon, color))
            cells[i].vCircle.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(circleColor)
            }
            cells[i].vCircle.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
