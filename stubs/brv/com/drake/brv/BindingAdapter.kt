// Stand-in for BRV's BindingAdapter (com.drake.brv): a RecyclerView adapter whose item layouts are chosen by the
// model's class (addType), bound through onBind and clicked through onClick.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.getBinding as viewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** model class -> item layout */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickListeners[viewId] = block
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun getItemCount() = models?.size ?: 0

    /**
     * The first registered class that the model is an instance of wins, in addType order, so a
     * superclass added before a subclass also takes the subclass's models; BRV looks up the
     * model's exact class first and only then the registered interfaces.
     */
    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        return typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no item type for " + model?.javaClass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val modelPosition: Int get() = bindingAdapterPosition

        init {
            for ((viewId, block) in clickListeners) {
                itemView.findViewById<View>(viewId)?.setOnClickListener { block(viewId) }
            }
        }

        fun <M> getModel(): M = this@BindingAdapter.getModel(modelPosition)

        /** The item view's binding, made once through B.bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B = itemView.viewBinding()
    }
}
