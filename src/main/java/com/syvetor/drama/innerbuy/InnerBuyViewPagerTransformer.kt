/*
 * Scales ViewPager2 pages by how far they sit from the centred page. The page at position 0 is
 * full size, pages one width or more away are at 0.7, and pages in between scale linearly. The
 * horizontal pivot is on the edge facing the centre, so shrunk neighbours stay close to it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {
    private val mMinScale = 0.7f
    private val mDefaultScale = 1.0f;
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        // Vertical pivot stays at mid-height; every branch below replaces this horizontal centre.
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        when {
            position < -1 -> { //-无穷和-1左外侧区域
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = pageWidth.toFloat()

            }
            // Covers -1 through 1; at exactly ±1 the formulas give 0.7, matching the outer
            // branches.
            position <= 1 -> {
                if (position < 0) { //从0降至-1的区域,左内侧区域
                    // Position -0.5 gives 0.3 × 0.5 + 0.7 = 0.85.
                    val scaleFactor = (1 - mMinScale) * (1 + position) + mMinScale

                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth.toFloat()
                } else {  //从1降至0的区域,右内侧区域
                    // Position 0.25 gives 0.3 × 0.75 + 0.7 = 0.925.
                    val scaleFactor = (1 - mMinScale) * (1-position) + mMinScale

                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0f
                }
            }
            else -> { //1到正无穷的区域,右方区域
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }

    }

}
