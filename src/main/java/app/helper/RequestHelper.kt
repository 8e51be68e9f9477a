/*
 * Groups stateless helpers that build strings and StringBuilders from prefixes, numbers, classes,
 * URIs and fragments. They also bind text and a color into a BaseViewHolder, write Android log
 * lines, and create Kotlin Ref holders after a CommonUtils.throwOnFailure check. No state is
 * shared between methods. Methods that take a StringBuilder append to the caller's builder in
 * place, and methods that return one leave it open for more appends.
 */
package app.helper

import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.commonsdk.debug.UMLogUtils
import common.util.CommonUtils
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

object RequestHelper {
    /**
     * The argument is checked only by throwOnFailure and is not stored, so the returned IntRef
     * starts with element 0.
     */
    fun newIntRef(o: Any?): Ref.IntRef {
        CommonUtils.throwOnFailure(o)
        return Ref.IntRef()
    }

    fun builderWithInt(
        prefix: String,
        id1: Int,
        sep: String,
    ): StringBuilder {
        return StringBuilder().append(prefix).append(id1).append(sep)
    }

    /**
     * As with newIntRef, the argument is only checked, and the returned ObjectRef starts with a
     * null element.
     */
    fun newObjectRef(o: Any?): Ref.ObjectRef<Any?> {
        CommonUtils.throwOnFailure(o)
        return Ref.ObjectRef<Any?>()
    }

    fun concatIntString(
        prefix: String,
        id: Int,
        suffix: String,
    ): String {
        return prefix + id + suffix
    }

    fun bindTextAndColor(
        holder: BaseViewHolder,
        textId: Int,
        text: String,
        colorStr: String,
        colorId: Int,
        resId: Int,
    ): View {
        holder.setText(textId, text)
        // Color.parseColor throws IllegalArgumentException for an unrecognized string such as
        // "blue-ish", so the text is already set by then.
        holder.setTextColor(colorId, Color.parseColor(colorStr))
        return holder.getView(resId)
    }

    fun newBuilderThree(
        version: String,
        channel: String,
        id: String,
    ): StringBuilder {
        return StringBuilder().append(version).append(channel).append(id)
    }

    fun appendSimpleNames(
        a: Class<*>,
        b: StringBuilder,
        separator: String,
        suffix: String,
    ): String {
        // The simple name is written twice: for a class Foo with separator "." and suffix "()",
        // the result is "Foo.Foo()".
        return b.append(a.simpleName).append(separator).append(a.simpleName).append(suffix)
            .toString()
    }

    fun appendUrl(
        context: String,
        b: StringBuilder,
    ): String {
        return b.append(UMLogUtils.makeUrl(context)).toString()
    }

    fun appendParserPosition(
        parser: XmlPullParser,
        b: StringBuilder,
        suffix: String,
    ): String {
        return b.append(parser.positionDescription).append(suffix).toString()
    }

    fun concatFragment(
        prefix: String,
        fragment: Fragment,
        suffix: String,
    ): String {
        return prefix + fragment + suffix
    }

    fun concatWithInt(
        prefix: String,
        id1: Int,
    ): String {
        return prefix + id1
    }

    fun appendTwo(
        b: StringBuilder,
        first: String,
        second: String,
    ): String {
        return b.append(first).append(second).toString()
    }

    fun concatUri(
        prefix: String,
        uri: Uri,
    ): String {
        return prefix + uri
    }

    /**
     * The result is the offset from startValue scaled by endValue and shifted by key: for factor
     * 3, startValue 1, endValue 2 and key 5, the result is (3 − 1) × 2 + 5 = 9.
     */
    fun lerp(
        factor: Float,
        startValue: Float,
        endValue: Float,
        key: Float,
    ): Float {
        return (factor - startValue) * endValue + key
    }

    fun logFragment(
        b: StringBuilder,
        fragment: Fragment,
        tag: String,
    ) {
        // The fragment is appended in its toString form, and the caller's builder keeps that text
        // afterwards.
        Log.d(tag, b.append(fragment).toString())
    }

    fun concatWithLong(
        prefix: String,
        id: Long,
    ): String {
        return prefix + id
    }

    fun concatStrings(
        prefix: String,
        id: String,
    ): String {
        return prefix + id
    }

    fun appendExceptionLabel(
        adapter: RecyclerView,
        resId: StringBuilder,
    ): String {
        // exceptionLabel comes from RecyclerView and describes that view and its adapter.
        return resId.append(adapter.exceptionLabel()).toString()
    }

    fun concatObject(
        prefix: String,
        str: Any?,
    ): String {
        return prefix + str
    }

    fun concatThree(
        str: String,
        param1: String,
        str2: String,
    ): String {
        return str + param1 + str2
    }

    fun logThrowable(
        tag: String,
        message: Throwable,
        msg: String,
    ) {
        // The third argument is the log tag, and the message is the first argument followed by the
        // throwable's string form.
        Log.e(msg, tag + message)
    }

    fun logException(
        prefix: String,
        e: Exception,
        tag: String,
    ) {
        // Unlike logThrowable, the tag here is the last argument and the prefix comes first.
        Log.e(tag, prefix + e)
    }

    fun newBuilderTwo(
        param1: String,
        param2: String,
    ): StringBuilder {
        return StringBuilder().append(param1).append(param2)
    }

    fun newBuilder(param: String): StringBuilder {
        return StringBuilder().append(param)
    }
}
