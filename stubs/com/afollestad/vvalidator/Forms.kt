// Stand-in for afollestad vvalidator (not served), a small working replacement of the form DSL the
// app uses: Fragment.form { input(editText, name) { isNotEmpty(); length().atLeast(n) }; submitWith(button) { } }.
package com.afollestad.vvalidator

import androidx.fragment.app.Fragment
import com.afollestad.vvalidator.form.Form

fun Fragment.form(builder: Form.() -> Unit): Form = Form().apply(builder)
