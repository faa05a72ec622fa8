/*
 * Extension functions that fetch a ViewBinding for an existing View and cache it in the view's
 * tag.
 */
package com.dylanc.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Returns the [ViewBinding] associated with the [View].
 */
inline fun <reified VB : ViewBinding> View.getBinding(): VB = getBinding(VB::class.java)

/**
 * Returns the binding cached under tag_view_binding if there is one. Otherwise it calls the
 * binding class's static bind(View) by reflection and stores the result, so later calls skip
 * reflection.
 */
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
    (getTag(R.id.tag_view_binding) as? VB ?: clazz
        .getMethod("bind", View::class.java)
        .invoke(null, this)
        ?.apply { setTag(R.id.tag_view_binding, this) }) as VB
