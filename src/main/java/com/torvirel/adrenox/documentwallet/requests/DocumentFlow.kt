/*
 * Wraps three unrelated setups in one Flow type, told apart by kind: one built from an Application
 * that holds the document DAO, one built from a layout that reads two resource ids, and one built
 * from a suspend producer block that collect() runs inside a channel. Only the block form puts a
 * CoroutineContext in context and a callable in block, so collect(), collectTo() and describe()
 * work for that form, which casts these fields to those types. Collection goes collect → produce →
 * collectTo → block, and each value the block sends reaches the downstream collector in the order
 * it was sent. The companion functions fill in and start background tasks that save an image
 * stream or update a stored document.
 */
package com.torvirel.adrenox.documentwallet.requests

import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.util.SparseArray
import androidx.appcompat.widget.TintTypedArray
import com.google.crypto.tink.aead.StatusCallbackDispatcher
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentWalletDatabase
import com.torvirel.adrenox.documentwallet.room.roomquery.SaveImageResponseTask
import com.torvirel.adrenox.documentwallet.room.roomquery.UpdateDocumentTask
import com.torvirel.cv.common.activities.CommonUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.InputStream
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DocumentFlow : Flow<Any?> {
    /**
     * Set by the constructor that built this instance: 0 for the Application one, 1 for the layout
     * one, 2 for the producer block one; toString() formats only kind 2 on its own.
     */
    @JvmField
    var kind: Int

    /**
     * An EmptyCoroutineContext for kind 2, the simple class name for kind 0 and an empty
     * SparseArray for kind 1; collect() and describe() cast it to CoroutineContext.
     */
    @JvmField
    val context: Any

    /**
     * Passed unchanged to produce() as the channel capacity for kind 2, and holds a resource id
     * for kind 1; describe() leaves it out only when it equals -3.
     */
    @JvmField
    var capacity: Int

    @JvmField
    var onBufferOverflow: Int

    /**
     * Holds a DocumentDao for kind 0, the LinearLayout for kind 1 and the suspend producer lambda
     * for kind 2; its type follows kind.
     */
    @JvmField
    val block: Any

    constructor(application: Application) {
        kind = 0
        context = DocumentFlow::class.java.simpleName
        capacity = 0
        onBufferOverflow = 0
        // The DAO comes from the DocumentWalletDatabase instance returned by getInstance for this
        // application.
        block = DocumentWalletDatabase.getInstance(application).documentDao()
        (block as DocumentDao).getAllDocuments()
    }

    constructor(block: suspend ProducerScope<Any?>.() -> Unit) {
        kind = 2
        context = EmptyCoroutineContext
        capacity = -2
        onBufferOverflow = 1
        this.block = block
    }

    constructor(layout: android.widget.LinearLayout, array: TintTypedArray) {
        kind = 1
        context = SparseArray<Any>()
        block = layout
        // Attribute indices 28 and 52 of the styled array give the two resource ids; getResourceId
        // returns the default 0 when an attribute is unset.
        capacity = array.getResourceId(28, 0)
        onBufferOverflow = array.getResourceId(52, 0)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope {
            // coroutineScope makes the producer a child of this call, so collect() returns only
            // after the producer has finished; produce runs collectTo in a new coroutine that
            // sends into the channel, and consumeEach reads until the channel closes, cancelling
            // it if emit throws so the producer stops too.
            produce<Any?>(context as CoroutineContext, capacity) {
                collectTo(this)
            }.consumeEach {
                collector.emit(it)
            }
        }
    }

    // Runs the producer block; the block itself has to keep the channel open until it is closed.
    suspend fun collectTo(scope: ProducerScope<Any?>) {
        (block as suspend ProducerScope<Any?>.() -> Unit).invoke(scope)
        // Reached only when the block returns normally; if the block throws, the exception
        // propagates out of produce and this check never runs.
        if (!scope.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    // Lists the settings that differ from their defaults, used by toString().
    fun describe(): String {
        // Worked example for a block-built flow: context is EmptyCoroutineContext (left out),
        // capacity is -2 (listed) and onBufferOverflow is 1 (left out), so the result is
        // "DocumentFlow[capacity=-2]".
        val list = ArrayList<String>(4)
        val context = this.context as CoroutineContext
        if (context !== EmptyCoroutineContext) {
            list.add("context=$context")
        }
        val capacity = this.capacity
        if (capacity != -3) {
            list.add("capacity=$capacity")
        }
        val onBufferOverflow = this.onBufferOverflow
        if (onBufferOverflow != 1) {
            list.add("onBufferOverflow=" + CommonUtils.bufferOverflowName(onBufferOverflow))
        }
        return javaClass.simpleName + '[' + list.joinToString(", ") + ']'
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 2 this gives "block[" plus the block's own toString() plus "] ->
            // DocumentFlow[capacity=-2]" with the constructor's values; kinds 0 and 1 use
            // Object.toString().
            2 -> "block[" + block + "] -> " + describe()
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: DocumentFlow? = null

        @JvmStatic
        fun saveDocumentStream(
            flow: DocumentFlow,
            inputStream: InputStream?,
            pageOne: Boolean,
            key: Int,
            eTag: String?,
            documents: List<DocumentDetails>?,
            documentOptionListener: DocumentOptionListener?,
            context: Context?
        ) {
            // A new task is built on each call because an AsyncTask instance can be executed only
            // once; THREAD_POOL_EXECUTOR lets several saves run in parallel instead of queuing
            // them one after another, and this function returns as soon as the task is started,
            // with inputStream handed to the task as its parameter.
            val task = SaveImageResponseTask()
            task.pageOne = pageOne
            task.index = key
            task.url = eTag
            task.list = documents
            task.listener = documentOptionListener
            task.context = context
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, inputStream)
        }

        @JvmStatic
        fun updateDocument(
            flow: DocumentFlow,
            documentType: Int,
            pageNumber: Int,
            documentDetails: DocumentDetails?,
            request: DocumentRequest?,
            documentOptionListener: DocumentOptionListener?,
            pageCount: Int,
            documentTitle: String?,
            documentStatus: String?,
            documentNumber: String?,
            lastModifiedDateBackup: String?
        ) {
            // holder!! throws NullPointerException when documentWalletHolder is unset, and the
            // cast throws unless j_2 holds a DocumentDao; both failures happen before any task is
            // started.
            val holder = StatusCallbackDispatcher.documentWalletHolder
            // The argument 1 selects UpdateDocumentTask's DocumentRequest variant;
            // updateRequestDocument below passes 0 for VehicleDocumentRequest. pageCount is not
            // passed to the task.
            val updateRequestDocument = UpdateDocumentTask(1)
            updateRequestDocument.dao = holder!!.j_2 as DocumentDao
            // documentType is stored in completedCount and pageNumber in totalCount, and
            // documentTitle goes to pageUrl and documentStatus to documentCode, so the task sees
            // these values under those names.
            updateRequestDocument.completedCount = documentType
            updateRequestDocument.totalCount = pageNumber
            updateRequestDocument.document = documentDetails
            updateRequestDocument.request = request
            updateRequestDocument.listener = documentOptionListener
            updateRequestDocument.pageUrl = documentTitle
            updateRequestDocument.documentCode = documentStatus
            updateRequestDocument.documentNumber = documentNumber
            updateRequestDocument.lastModified = lastModifiedDateBackup
            updateRequestDocument.execute()
        }

        @JvmStatic
        fun updateRequestDocument(
            flow: DocumentFlow,
            documentType: Int,
            pageNumber: Int,
            documentDetails: DocumentDetails?,
            request: VehicleDocumentRequest?,
            documentOptionListener: DocumentOptionListener?,
            pageCount: Int,
            documentTitle: String?,
            documentStatus: String?,
            documentNumber: String?,
            lastModifiedDateBackup: String?
        ) {
            val holder = StatusCallbackDispatcher.documentWalletHolder
            // Same setup as updateDocument, except for variant 0 and a VehicleDocumentRequest in
            // request.
            val updateRequestDocument = UpdateDocumentTask(0)
            updateRequestDocument.dao = holder!!.j_2 as DocumentDao
            updateRequestDocument.completedCount = documentType
            updateRequestDocument.totalCount = pageNumber
            updateRequestDocument.document = documentDetails
            updateRequestDocument.request = request
            updateRequestDocument.listener = documentOptionListener
            updateRequestDocument.pageUrl = documentTitle
            updateRequestDocument.documentCode = documentStatus
            updateRequestDocument.documentNumber = documentNumber
            updateRequestDocument.lastModified = lastModifiedDateBackup
            updateRequestDocument.execute()
        }
    }
}
