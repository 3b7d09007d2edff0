// Stand-in for vvalidator's Form: a click on the submit view checks every field, shows each failing
// field's first error on it (setError, cleared once valid) and calls the submit block only when all pass.
package com.afollestad.vvalidator.form

import android.view.View
import android.widget.EditText
import com.afollestad.vvalidator.field.input.InputField

class Form internal constructor() {
    private val fields = mutableListOf<InputField>()

    fun input(view: EditText, name: String? = null, optional: Boolean = false, builder: InputField.() -> Unit): InputField =
        InputField(view, name, optional).apply(builder).also { fields.add(it) }

    fun submitWith(view: View, onSubmit: (FormResult) -> Unit) {
        view.setOnClickListener {
            if (fields.map { it.validate() }.all { it }) onSubmit(FormResult())
        }
    }
}

class FormResult internal constructor()
