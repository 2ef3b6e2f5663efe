/*
 * Shows an age with a gender icon, text color and background chosen from a code of "1" or "2"; any
 * other code restyles nothing and only replaces the text. The view starts as gender "2", age 18.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renmeza.Rhythm.R

class PRhGenderAndAgeView constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setGenderAndAge(genderType: String, age: Int) {
        if (genderType == "1") {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.m, 0, 0, 0)
            setTextColor(Color.parseColor("#6B93FF"))
            setBackgroundResource(R.drawable.shape_gender_by_man)
        } else if (genderType == "2") {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.n, 0, 0, 0)
            setTextColor(Color.parseColor("#FF6AA2"))
            setBackgroundResource(R.drawable.shape_gender_by_woman)
        }
        // The age gets a dot prefix, so 25 shows as ".25".
        text = ".${age}"
    }

    init {
        setGenderAndAge("2", 18)
    }

}
