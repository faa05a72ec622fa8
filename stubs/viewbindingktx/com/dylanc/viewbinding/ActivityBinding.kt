// Stand-in for ViewBindingKTX's activity delegate (com.dylanc.viewbinding): `val b: XBinding by binding()`
// inflates XBinding through its generated inflate(LayoutInflater) on first use and makes it the content view.
package com.dylanc.viewbinding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> ComponentActivity.binding(setContentView: Boolean = true): Lazy<VB> = lazy {
    val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    if (setContentView) setContentView(binding.root)
    binding
}
