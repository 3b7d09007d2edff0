// Stand-in for vvalidator's InputField: the rules of one EditText, checked in the order given.
package com.afollestad.vvalidator.field.input

import android.widget.EditText

class InputField internal constructor(private val view: EditText, private val name: String?, private val optional: Boolean) {
    private val rules = mutableListOf<Pair<(String) -> Boolean, String>>()

    fun isNotEmpty() {
        rules += { text: String -> text.isNotEmpty() } to "cannot be empty"
    }

    fun length() = LengthAssertion(this)

    class LengthAssertion internal constructor(private val field: InputField) {
        fun atLeast(length: Int) {
            field.rules += { text: String -> text.length >= length } to "must be at least $length characters"
        }
    }

    internal fun validate(): Boolean {
        val text = view.text?.toString().orEmpty()
        val failed = if (optional && text.isEmpty()) null else rules.firstOrNull { !it.first(text) }
        view.error = failed?.let { "${name ?: "Field"} ${it.second}" }
        return failed == null
    }
}
