// Stand-in for com.airbnb:epoxy-paging3 5.1.3 (PagingDataEpoxyController), which is not served.
// Built on paging-runtime 3.3.6's AsyncPagingDataDiffer, as the library is: one model per item,
// cached until the differ reports the item changed; binding a model loads around its position.
package com.airbnb.epoxy.paging3

import android.os.Handler
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class PagingDataEpoxyController<T : Any> @JvmOverloads constructor(
    modelBuildingHandler: Handler = defaultModelBuildingHandler,
    diffingHandler: Handler = defaultDiffingHandler,
    itemDiffCallback: DiffUtil.ItemCallback<T> = defaultItemDiffCallback()
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    private val modelCache = arrayListOf<EpoxyModel<*>?>()

    private val updateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            repeat(count) { modelCache.add(position, null) }
            requestModelBuild()
        }

        override fun onRemoved(position: Int, count: Int) {
            repeat(count) { modelCache.removeAt(position) }
            requestModelBuild()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            modelCache.add(toPosition, modelCache.removeAt(fromPosition))
            requestModelBuild()
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            for (i in position until position + count) modelCache[i] = null
            requestModelBuild()
        }
    }

    private val differ = AsyncPagingDataDiffer(
        itemDiffCallback,
        updateCallback,
        modelBuildingHandler.asCoroutineDispatcher(),
        modelBuildingHandler.asCoroutineDispatcher()
    )

    final override fun buildModels() {
        val items = differ.snapshot()
        while (modelCache.size < items.size) modelCache.add(null)
        val models = items.mapIndexed { position, item ->
            modelCache[position] ?: buildItemModel(position, item).also { modelCache[position] = it }
        }
        addModels(models)
    }

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        if (differ.itemCount > 0) differ.getItem(position.coerceIn(0, differ.itemCount - 1))
    }

    open suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    fun snapshot(): ItemSnapshotList<T> = differ.snapshot()

    fun retry() = differ.retry()

    fun refresh() = differ.refresh()

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> defaultItemDiffCallback() = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }
    }
}
