/*
 * STAND-IN for contentful's Android rich-text renderer (com.contentful.rich.android, not served by
 * any registry here): only the members the app calls. It renders a rich-text document as plain
 * text: the text of each block, blocks separated by a line break. Not part of the app.
 */
package com.contentful.rich.android

import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.java.cda.rich.CDARichText

class AndroidProcessor<T> private constructor(private val render: (CDARichNode) -> T) {

    /**
     * The context is ignored here; the library's processor passes it to its renderers.
     */
    fun process(context: AndroidContext, node: CDARichNode): T? = render(node)

    companion object {
        @JvmStatic
        fun creatingCharSequences(): AndroidProcessor<CharSequence> = AndroidProcessor(::text)

        private fun text(node: CDARichNode): CharSequence = when (node) {
            is CDARichText -> node.text
            is CDARichBlock -> node.content.joinToString(if (node.content.all { it is CDARichText }) "" else "\n") { text(it) }
            else -> ""
        }
    }
}
