/*
 * A LinearLayout that inflates a layout with a name label, an input field, a marker shown when
 * editing is off, and a text on the right. The constructor fills these from XML attributes before
 * attaching itself as the field's TextWatcher. From then on, each text change is passed to
 * onTextChange. getInputText returns the entered text with its spaces removed.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.renmeza.Rhythm.Styleables
import com.renmeza.Rhythm.databinding.LayoutMyEditviewBinding

class PRhMyEditView : LinearLayout, TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Passes on the start, the replaced count and the new count as TextWatcher gives them. A null
     * sequence arrives as the string "null".
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (onTextChange != null) {
            onTextChange!!.onTextChange(p0.toString(), p1, p2, p3)
        }
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    /**
     * Stays null until set. While it is null, text changes are ignored.
     */
    var onTextChange: OnTextChange? = null
    private val binding: LayoutMyEditviewBinding
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutMyEditviewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        if (attrs != null) {
            // Indices into the MyEditView styleable attributes
            val ta = context.obtainStyledAttributes(attrs, Styleables.MyEditView)
            // Missing attributes give false, null or a length of 100, so an attribute that is not
            // given clears that part of the view.
            setNoEdit(ta.getBoolean(4, false))
            setText(ta.getString(1))
            setHint(ta.getString(0))
            setName(ta.getString(3))
            setShowRight(ta.getBoolean(6, false))
            setRightText(ta.getString(5))
            // This replaces every input filter on the field with a single length limit.
            setInputLength(ta.getInt(2, 100))
            ta.recycle()
        }
     // The watcher is added after the attribute text is set, so that text does not fire
     // onTextChange. The context-only constructor adds it as well.
     binding.etInput.addTextChangedListener(this)
    }

    /**
     * Uses the same default length of 100 as the attribute constructor.
     */
    constructor(context: Context?) : super(context, null) {
        binding = LayoutMyEditviewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        setInputLength(100)
        binding.etInput.addTextChangedListener(this)
    }


    fun setHint(hint: String?) {
        binding.etInput.hint = hint
    }

    fun setInputLength(length: Int) {
        // A length of 0 blocks all typing. The limit only applies to new edits, so text already in
        // the field is not trimmed.
        binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }
    val input: EditText
        get() = binding.etInput

    fun setName(name: String?) {
                binding.tvName.text = name
    }

    /**
     * Disables the field and shows the marker together, so the two always match.
     */
    fun setNoEdit(noEdit: Boolean) {
        if (noEdit) {
            binding.tvNoEdit.visibility = View.VISIBLE
        } else {
            binding.tvNoEdit.visibility = View.GONE
        }
        binding.etInput.isEnabled = !noEdit
    }

    fun setRightText(text: String?) {
        binding.tvRight.text = text
    }
    val rightText: TextView
        get() = binding.tvRight


    fun setShowRight(isShow: Boolean) {
        if (isShow) {
            binding.tvRight.visibility = View.VISIBLE
        } else {
            binding.tvRight.visibility = View.GONE
        }

    }

    fun setText(text: String?) {
        binding.etInput.setText(text)
    }
    fun getInputText(): String {
        // Only space characters are removed, so tabs and line breaks stay. For example, "12 34 "
        // becomes "1234".
        return binding.etInput.text.toString().replace(" ","")
    }
}
