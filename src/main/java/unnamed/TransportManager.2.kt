/*
 * Bundles several unrelated kinds of object into one class: each constructor sets a kind byte and
 * fills the five untyped slots (context, listeners, pendingResults, transports, receivers) with
 * its own meaning, and each method casts those slots to what its constructor put there. Local
 * broadcasts use the kind 1 constructor with registerReceiver, unregisterReceiver and
 * sendLocalBroadcast. The kind 9 constructor splits styled text into paragraphs that b() scans.
 * The kind 8 constructor feeds the Layout helpers, from getBidiRun up to getHorizontalPosition.
 * The no-argument constructor serves observe and flushTo, and the kind 10 constructor serves
 * collectBatches and reportError. Calling a method on an instance built by a different constructor
 * fails at the first cast with a ClassCastException.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.util.Size
import java.text.Bidi
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

/**
 * The rest of class TransportManager, kept out of the build: the kinds that are not ThermaLib's
 * transport manager (AndroidX's local broadcast manager, a Compose paragraph layout, an OkHttp
 * request, CameraX nodes, a view-model lazy, a flow batcher and others) and the simulation
 * transport, whose adapter is not in this tree. Their callers go onto the classes they stand for.
 */
class TransportManager : pe3, c53, ne3, sb2 {

    /**
     * Only kind 1 fills the slots here. receivers maps each receiver to its filter entries,
     * listeners maps each action to the entries that list it, pendingResults queues matched
     * broadcasts, and transports is the handler the sends signal. Any other kind leaves every slot
     * unset.
     */
    constructor(context: Context, kind: Byte) {
        when (kind.toInt()) {
            1 -> {
                this.receivers = HashMap<Any, Any>()
                this.listeners = HashMap<String, ArrayList<hi2>>()
                this.pendingResults = ArrayList<Any>()
                this.context = context
                // The handler is built on the context's main looper, and sendLocalBroadcast
                // signals it with message 1.
                this.transports = w4(this, context.mainLooper)
            }
        }
    }

    /**
     * The companion holds at most one shared instance, created on first request and reused
     * afterwards.
     */
    companion object {
        private var secondaryInstance: TransportManager? = null

        // guards creation of the secondary instance
        val lock = Any()
        /** Returns the shared instance that delivers local broadcasts. */
        fun getSecondaryInstance(context: Context): TransportManager {
            // res is read and written only inside the synchronized block, so two threads asking at
            // once cannot each create an instance.
            var res: TransportManager?
            synchronized(lock) {
                res = secondaryInstance
                if (res == null) {
                    // The application context is stored, not the caller's, so the long-lived
                    // instance keeps no reference to an activity or service.
                    res = TransportManager(
                        context.getApplicationContext(), 1
                    )
                    secondaryInstance = res
                }
            }
            return res!!
        }
    }

    /**
     * Reads the number held in listeners' value as a float; c() below does the same with
     * pendingResults.
     */
    override fun a(): Float {
        return ((listeners as sb2).value as Number).toFloat()
    }

    /**
     * receivers here is the paragraph list from the kind 9 constructor. The method returns true at
     * the first b53 whose a.b() is true, and false for an empty list.
     */
    override fun b(): Boolean {
        val list = receivers as ArrayList<*>
        for (i in list.indices) {
            if ((list.get(i) as b53).a.b()) {
                return true
            }
        }
        return false
    }

    override fun c(): Float {
        return ((pendingResults as sb2).value as Number).toFloat()
    }

    /**
     * Sets up the slots used by observe and flushTo: a fresh Object as their shared lock, a
     * counter in pendingResults, and two lu2 buffers in transports and receivers that flushTo
     * swaps.
     */
    constructor() {
        this.kind = 3
        this.context = Object()
        this.pendingResults = cm(0)
        this.transports = lu2()
        this.receivers = lu2()
    }

    /**
     * Sets only the kind. build() then reports by name each slot that is still null.
     */
    constructor(kind : Byte) {
        this.kind = kind
    }

    constructor(text: bf, style: nl4, placeholders: List<*>, density: u11, fontResolver: km1) {
        this.kind = 9
        this.context = text
        this.transports = placeholders
        this.listeners = mr5.a(sd2.NONE, ft2(this, 0))
        this.pendingResults = mr5.a(sd2.NONE, ft2(this, 1))
        val defaultStyle = style.b
        val annotations = text.f0
        val plainText = text.Y
        val emptyList = emptyList<Any?>()
        // Style ranges are sorted with fm1(7) before the sweep below. Without annotations the list
        // is empty, and the whole text falls to the default style further down.
        val paragraphStyles: List<*> = if (annotations != null) annotations.sortedWith(fm1(7)) else emptyList
        // split the text into ranges that each carry a single merged paragraph style
        val normalized = ArrayList<af>()
        // stack holds the ranges still open at the sweep position, innermost last. current is the
        // offset up to which pieces have already been emitted into normalized.
        val stack = jk<Any?>()
        var current = 0
        for (index in 0 until paragraphStyles.size) {
            val range = paragraphStyles[index] as af
            val rangeStyle = defaultStyle.a(range.a as e53)
            val start = range.b
            val end = range.c
            // A range whose start lies after its end is passed to q32.a with the message shown.
            if (start > end) {
                q32.a("Reversed range is not supported")
            }
            // Before a range starting at start is opened, the open ranges are emitted up to start.
            // Example: open [0,10) and a new range at 4 emit [0,4) with the outer style and set
            // current to 4, and the continue then ends this loop.
            while (current < start && !stack.isEmpty()) {
                val top = stack.last() as af
                val topEnd = top.c
                val topStyle = top.a
                if (start < topEnd) {
                    normalized.add(af(current, start, topStyle))
                    current = start
                    continue
                }
                // The top range ends at or before start, so it is emitted up to its end. Then
                // every open range ending at the same offset is popped, which closes nested ranges
                // that share an end.
                normalized.add(af(current, topEnd, topStyle))
                current = top.c
                while (!stack.isEmpty() && current == (stack.last() as af).c) {
                    stack.removeLast()
                }
            }
            // A gap covered by no open range gets the default style. Example: nothing open,
            // current 0 and a range starting at 5 emit [0,5).
            if (current < start) {
                normalized.add(af(current, start, defaultStyle))
                current = start
            }
            val top = stack.g() as af?
            if (top != null) {
                val topEnd = top.c
                val topStyle = top.a
                val topStart = top.b
                // A range with exactly the same bounds as the top one replaces it with the two
                // styles merged, so it is not stacked as a second level.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    stack.addLast(af(start, end, (topStyle as e53).a(rangeStyle)))
                } else if (topStart == topEnd) {
                    normalized.add(af(topStart, topEnd, topStyle))
                    stack.removeLast()
                    stack.addLast(af(start, end, rangeStyle))
                } else {
                    // A range that ends after its enclosing one is passed to em2.r(). In every
                    // case the new range is pushed with the enclosing style merged into it, so
                    // inner ranges inherit outer settings.
                    if (topEnd < end) {
                        em2.r()
                    }
                    stack.addLast(af(start, end, (topStyle as e53).a(rangeStyle)))
                }
            } else {
                stack.addLast(af(start, end, rangeStyle))
            }
        }
        // After the last range, the still-open ranges are emitted up to their ends, innermost
        // first, popping all that share each end.
        while (current <= plainText.length && !stack.isEmpty()) {
            val top = stack.last() as af
            val topStyle = top.a
            val topEnd = top.c
            normalized.add(af(current, topEnd, topStyle))
            while (!stack.isEmpty() && topEnd == (stack.last() as af).c) {
                stack.removeLast()
            }
            current = topEnd
        }
        // Text after every range, or all the text when there were no ranges, gets the default
        // style.
        if (current < plainText.length) {
            normalized.add(af(current, plainText.length, defaultStyle))
        }
        // Only an empty text with no ranges reaches this point. It still gets one empty range, so
        // there is always at least one paragraph.
        if (normalized.isEmpty()) {
            normalized.add(af(0, 0, defaultStyle))
        }
        // The second pass turns each normalized range into one paragraph with its own text, spans,
        // style and placeholders.
        val paragraphs = ArrayList<Any>(normalized.size)
        for (index in 0 until normalized.size) {
            val range = normalized[index]
            val start = range.b
            val end = range.c
            // An empty range yields "" directly, without calling substring.
            val paragraphText = if (start != end) plainText.substring(start, end) else ""
            // Span styles are clipped to the paragraph by cf.a with d2(3); a null result counts as
            // no spans.
            var spanStyles = cf.a(text, start, end, d2(3)) as List<*>?
            if (spanStyles == null) {
                spanStyles = emptyList
            }
            val paragraph = bf(paragraphText, spanStyles)
            var paragraphStyle = range.a as e53
            // A paragraph style whose b is 0 takes b from the default style and keeps all its
            // other fields.
            if (paragraphStyle.b == 0) {
                paragraphStyle = e53(
                    paragraphStyle.a,
                    defaultStyle.b,
                    paragraphStyle.c,
                    paragraphStyle.d,
                    paragraphStyle.e,
                    paragraphStyle.f,
                    paragraphStyle.g,
                    paragraphStyle.h,
                    paragraphStyle.i
                )
            }
            // The paragraph's text style is the default style merged with the paragraph style,
            // together with the overall style's a.
            val paragraphTextStyle = nl4(style.a, defaultStyle.a(paragraphStyle))
            val spans = paragraph.X ?: emptyList
            val allPlaceholders = transports as List<*>
            val paragraphPlaceholders = ArrayList<Any>(allPlaceholders.size)
            // Only placeholders for which cf.b reports an overlap with the paragraph are kept. One
            // that is not wholly inside the paragraph goes to q32.a. Kept ones are shifted to
            // paragraph-relative offsets: paragraph [10,20) with placeholder [12,13) gives [2,3).
            for (i in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[i] as af
                val placeholderStart = placeholder.b
                val placeholderEnd = placeholder.c
                if (cf.b(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        q32.a("placeholder can not overlap with paragraph.")
                    }
                    paragraphPlaceholders.add(af(placeholderStart - start, placeholderEnd - start, placeholder.a))
                }
            }
            // Each paragraph's intrinsics are built from its own text and pieces, then stored with
            // its absolute start and end.
            val intrinsics = bb(paragraphText, paragraphTextStyle, spans, paragraphPlaceholders, fontResolver, density)
            paragraphs.add(b53(intrinsics, start, end))
        }
        receivers = paragraphs
    }

    /**
     * Holds five pe3 providers. get() combines their results according to kind.
     */
    constructor(first: pe3, second: pe3, third: pe3, fourth: pe3, fifth: pe3, kind: Byte) {
        this.kind = kind
        this.context = first
        this.listeners = second
        this.pendingResults = third
        this.transports = fourth
        this.receivers = fifth
    }

    /**
     * The slots are read by the value getter: the class goes in context, and the three producers
     * go in listeners, pendingResults and transports.
     */
    constructor(modelClass: Any?, storeProducer: kq1, factoryProducer: Function0<*>, extrasProducer: Function0<*>, kind: Byte) {
        this.kind = kind
        this.context = modelClass
        this.listeners = storeProducer
        this.pendingResults = factoryProducer
        this.transports = extrasProducer
    }

    /**
     * The initial values are copied, so putValue writes into this map and not into the caller's.
     */
    constructor(initialValues: Map<*, *>) {
        this.kind = 13
        this.context = LinkedHashMap(initialValues)
        this.listeners = LinkedHashMap<Any?, Any?>()
        this.pendingResults = LinkedHashMap<Any?, Any?>()
        this.transports = LinkedHashMap<Any?, Any?>()
        this.receivers = zj0(this, 4)
    }

    /**
     * toString and toRequest read url, method, headers and tags from these slots.
     */
    constructor(url: bz1, method: String, headers: iw1, body: t66?, tags: Map<*, *>) {
        this.kind = 12
        this.context = url
        this.listeners = method
        this.pendingResults = headers
        this.transports = tags
    }

    /**
     * listeners records the offset just past each '\n', ending with the text length, and paragraph
     * i ends at entry i. Example: "ab\ncd" gives [3,5], "ab\n" gives [3] and an empty text gives
     * [0]. The do-while always records at least one end.
     */
    constructor(layout: Layout) {
        this.kind = 8
        this.context = layout
        val paragraphEnds = ArrayList<Int>()
        var paragraphEnd = 0
        do {
            paragraphEnd = layout.text.indexOf('\n', paragraphEnd)
            if (paragraphEnd < 0) {
                paragraphEnd = layout.text.length
            } else {
                paragraphEnd++
            }
            paragraphEnds.add(paragraphEnd)
        } while (paragraphEnd < layout.text.length)
        this.listeners = paragraphEnds
        // One cached Bidi slot per paragraph, filled on demand by getBidiRun. transports flags the
        // filled slots, because null is itself a valid cached answer.
        val bidiRuns = ArrayList<Bidi?>(paragraphEnds.size)
        for (i in 0 until paragraphEnds.size) {
            bidiRuns.add(null)
        }
        this.pendingResults = bidiRuns
        this.transports = BooleanArray(paragraphEnds.size)
    }

    /**
     * These slots are read by buildNode.
     */
    constructor(inputFormat: lm4, previewStreamSpec: j60, captureStreamSpec: m74, transforms: q40, mode: w74) {
        this.kind = 15
        this.context = inputFormat
        this.listeners = previewStreamSpec
        this.pendingResults = captureStreamSpec
        this.transports = transforms
        this.receivers = mode
    }

    /**
     * collectBatches and reportError read this state: the channel sits in transports, the queue
     * waiting to be handed over sits in receivers, and reportError passes leftovers to context.
     */
    constructor(downstream: t, collector: zl1) {
        this.kind = 10
        this.context = downstream
        this.listeners = collector
        this.pendingResults = e86.a(false)
        this.transports = fk6.a(Int.MAX_VALUE, null, a0(this, 22), 2)
        this.receivers = jk<Any?>()
    }

    constructor(captureCropRect: d70, previewCropRect: d70, processor: za4) {
        this.kind = 6
        this.listeners = captureCropRect
        this.pendingResults = previewCropRect
        this.context = processor
    }

    /**
     * Each of the config's five values passes through rh0.W before it is stored.
     */
    constructor(config: ok0) {
        this.kind = 4
        this.context = rh0.W(config.a)
        this.listeners = rh0.W(config.b)
        this.pendingResults = rh0.W(config.c)
        this.transports = rh0.W(config.d)
        this.receivers = rh0.W(config.e)
    }

    /**
     * Despite the name, lineIndex indexes the paragraphs recorded in listeners. The first call
     * computes the result and caches it, and later calls return the cached value.
     */
    fun getBidiRun(lineIndex: Int): Bidi? {
        val layout = context as Layout
        val lineStarts = listeners as ArrayList<Int>
        val bidiRuns = pendingResults as ArrayList<Bidi?>
        val isLineBidiRuns = transports as BooleanArray
        if (isLineBidiRuns[lineIndex]) {
            return bidiRuns[lineIndex]
        }
        // A paragraph starts where the previous one ends. With ends [3,5], paragraph 1 covers
        // 3..5, so its length is 2.
        val lineStart = if (lineIndex == 0) 0 else lineStarts[lineIndex - 1]
        val lineLength = lineStarts[lineIndex] - lineStart
        val cached = receivers as CharArray?
        val chars = if (cached == null || cached.size < lineLength) CharArray(lineLength) else cached
        TextUtils.getChars(layout.text, lineStart, lineStart + lineLength, chars, 0)
        var bidiRunsForLine: Bidi? = null
        if (Bidi.requiresBidi(chars, 0, lineLength)) {
            // A paragraph direction of -1 maps to flag 1 (right to left) in the Bidi constructor,
            // and any other direction maps to 0 (left to right).
            val isRtl = if (layout.getParagraphDirection(layout.getLineForOffset(getLineStart(lineIndex))) == -1) 1 else 0
            bidiRunsForLine = Bidi(chars, 0, null, 0, lineLength, isRtl)
            // A paragraph with a single direction run is cached as null, so callers treat it as
            // needing no reordering.
            if (bidiRunsForLine.runCount == 1) {
                bidiRunsForLine = null
            }
        }
        bidiRuns[lineIndex] = bidiRunsForLine
        isLineBidiRuns[lineIndex] = true
        // When no Bidi is kept, this buffer becomes the cache. When a Bidi is kept and was built
        // on the cached buffer, the cache is dropped so the next call allocates a new one.
        var spare: CharArray? = chars
        if (bidiRunsForLine != null) {
            // a buffer used by a kept Bidi is not reused
            val current = receivers as CharArray?
            spare = if (chars === current) null else current
        }
        receivers = spare
        return bidiRunsForLine
    }

    /**
     * Returns the start offset of the given paragraph, using the same ends list as getBidiRun.
     */
    fun getLineStart(line: Int): Int {
        if (line == 0) {
            return 0
        }
        return (listeners as ArrayList<Int>)[line - 1]
    }

    fun getLineIndex(offset: Int, includeEdges: Boolean): Int {
        val lineStarts = listeners as ArrayList<Int?>
        // The result of sh0.d is read like a search result: a negative value encodes the insertion
        // point as -point-1.
        val index = sh0.d(lineStarts, Integer.valueOf(offset))
        val result: Int = if (index < 0) -index - 1 else // no exact match
        index + 1 // exact match
        // Include edges of boundaries.
        if (includeEdges && result > 0 && offset == lineStarts[result - 1]!!) {
            return result - 1
        }
        return result
    }

    /**
     * Moves end back over spaces, newlines and Unicode space characters except U+2007, but never
     * below limit. Example: "ab␣␣" with start 4 and limit 0 returns 2.
     */
    fun trimTrailingSpaces(start: Int, limit: Int): Int {
        var end = start
        while (end > limit) {
            val c: Char = (context as Layout).text[end - 1]
            if (c == ' ' || c == '\n' || c == '\u1680' || c in '\u2000'..'\u200A'
                && '\u2007' != c || c == '\u205F' || c == '\u3000'
            ) {
                end--
            } else {
                break
            }
        }
        return end
    }

    /**
     * Clamps the offset to the end of its line before asking the Layout for the primary or
     * secondary horizontal position.
     */
    fun getOffsetPosition(offset: Int, isPrimary: Boolean): Float {
        var offset = offset
        val layout = context as Layout
        val line = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(line)
        if (offset > lineEnd) {
            offset = lineEnd
        }
        return if (isPrimary) {
            layout.getPrimaryHorizontal(offset)
        } else {
            layout.getSecondaryHorizontal(offset)
        }
    }

    /**
     * Only an upstream offset that sits on a line boundary inside the text gets the run analysis
     * below. Every other offset is answered by getOffsetPosition.
     */
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        val layout = context as Layout
        if (!upstream) {
            return getOffsetPosition(offset, usePrimaryDirection)
        }
        val line = kq5.c(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // only offsets on a line boundary need the bidi runs of the line
        if (offset != lineStart && offset != lineEnd) {
            return getOffsetPosition(offset, usePrimaryDirection)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getOffsetPosition(offset, usePrimaryDirection)
        }
        // Passing upstream as includeEdges places a boundary offset in the paragraph before it.
        val paragraph = getLineIndex(offset, upstream)
        var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getLineStart(paragraph))) == -1
        // Run positions are measured on the visible part of the line, without trailing spaces.
        // They are taken relative to the paragraph start because the cached Bidi covers the whole
        // paragraph.
        val visibleEnd = trimTrailingSpaces(lineEnd, lineStart)
        val paragraphStart = getLineStart(paragraph)
        val bidiStart = lineStart - paragraphStart
        val bidiEnd = visibleEnd - paragraphStart
        // The result is null when the paragraph has no cached Bidi, and the simple case at the end
        // then handles the offset.
        val lineBidi = getBidiRun(paragraph)?.createLineBidi(bidiStart, bidiEnd)
        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            // Runs are stored with absolute offsets, and an odd level marks a right-to-left run.
            val runs = Array(runCount) { i ->
                ma2(
                    lineBidi.getRunStart(i) + lineStart,
                    lineBidi.getRunLimit(i) + lineStart,
                    lineBidi.getRunLevel(i) % 2 == 1
                )
            }
            val levels = ByteArray(lineBidi.runCount) { i -> lineBidi.getRunLevel(i).toByte() }
            // java.text.Bidi.reorderVisually puts the runs in visual order from left to right, so
            // index 0 is the leftmost run.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            // At the line start, the run beginning at the offset is located. Depending on the
            // direction, the answer is a line edge or the start of the visually neighbouring run.
            if (offset == lineStart) {
                val index = runs.indexOfFirst { it.a == offset }
                val run = runs[index]
                if (usePrimaryDirection || isRtl == run.c) {
                    isRtl = !isRtl
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].a)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].a)
            }
            // Trailing spaces are trimmed from a line-end offset so that it matches the limit of a
            // run.
            val end = if (offset > visibleEnd) trimTrailingSpaces(offset, lineStart) else offset
            val index = runs.indexOfFirst { it.b == end }
            val run = runs[index]
            // At the end of the line the direction flips only when usePrimaryDirection is false
            // and the run's direction differs. This is a different rule from the line-start branch
            // above.
            if (!usePrimaryDirection && isRtl != run.c) {
                isRtl = !isRtl
            }
            if (index == 0 && isRtl) {
                return layout.getLineLeft(line)
            }
            if (index == runCount - 1 && !isRtl) {
                return layout.getLineRight(line)
            }
            if (isRtl) {
                return layout.getPrimaryHorizontal(runs[index - 1].b)
            }
            return layout.getPrimaryHorizontal(runs[index + 1].b)
        }
        // The line is a single run, so the character at the line start gives its direction.
        // Example: left-to-right paragraph and character with usePrimaryDirection false: isRtl
        // becomes true, so the line start maps to the left edge and the line end maps to the right
        // edge.
        val rtlCharAt = layout.isRtlCharAt(lineStart)
        if (usePrimaryDirection || isRtl == rtlCharAt) {
            isRtl = !isRtl
        }
        if (if (offset == lineStart) isRtl else !isRtl) {
            return layout.getLineLeft(line)
        }
        return layout.getLineRight(line)
    }

    // The simulation transport's case of getTransportAdapter.
    fun getSimulationAdapter(transport : Int): kp4? {
        // Only transport 0x00000080 produces an adapter, a d75 with h set to false; any other
        // value returns null.
        var transportAdapter : kp4? = null
        when (transport) {
                    0x00000080 ->                         { // Simulation
                            transportAdapter = d75(
                                context as Context, 0x00000080, "SimulationAdapter", this as TransportManager
                            )

                            (transportAdapter as d75).h = false
                    }
        }
        return transportAdapter
    }

    /**
     * Appends the interceptor and its input type as a pair to the list in listeners;
     * registerHandler does the same with the list in transports.
     */
    fun registerInterceptor(interceptor: x10?, inType: Class<*>?) {
        ((listeners as ArrayList<Any>)).add(Pair(interceptor, inType))
    }

    fun registerHandler(handler: sg1?, inType: Class<*>?) {
        ((transports as ArrayList<Any>)).add(Pair(handler, inType))
    }

    /**
     * Kind 11 builds an mk3 and kind 5 builds a cz0. Every other kind builds a dy3, which reads
     * context's Y directly instead of calling a provider.
     */
    override fun get(): Any {
        when (kind.toInt()) {
            11 -> return mk3(
                ((context as pe3).get() as um4),
                ((listeners as pe3).get() as fi1),
                ((pendingResults as pe3).get() as xj),
                ((transports as pe3).get() as nk3),
                ((receivers as ne3).get() as hz3)
            )

            5 -> return cz0(
                ((context as pe3).get() as Executor),
                ((listeners as pe3).get() as pq2),
                ((pendingResults as gp2).get() as tj),
                ((transports as pe3).get() as zo3),
                ((receivers as pe3).get() as zo3)
            )

            else -> return dy3(
                (((context as z42).Y as yh1)),
                ((listeners as pe3).get() as fi1),
                ((pendingResults as pe3).get() as ty3),
                ((transports as ne3).get() as md1),
                ((receivers as pe3).get() as yr0)
            )
        }

    }

    /**
     * Creates the view model on first access and caches it.
     */
    override val value: Any?
        get() {
            // The first access invokes each of the three producers once and caches the result in
            // receivers. The key combines AndroidX's default ViewModelProvider prefix with the
            // class's name.
            val cached = receivers as fy4?
            if (cached == null) {
                val store = (listeners as Function0<*>).invoke() as my4
                val factory = (pendingResults as Function0<*>).invoke() as jy4
                val extras = (transports as Function0<*>).invoke() as lu0
                val provider = ModelProvider(store, factory, extras)
                val modelClass = context as oe0
                val name = modelClass.b()
                if (name != null) {
                    receivers = provider.B(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name)
                    return receivers
                }
                // A class without a name is passed to g.o and yields null. Nothing is cached in
                // that case, so the next access tries again.
                g.o("Local and anonymous classes can not be ViewModels")
                return null
            }
            return cached
        }

    /**
     * context is the lock shared with flushTo. listeners holds the Throwable once onActive has
     * failed, and pendingResults packs a 27-bit observer count under a 4-bit generation.
     */
    fun observe(observer: ss, onActive: Function0<*>): na0 {
        var notifyRegister: Boolean
        val observerId = lj3()
        observerId.X = -1
        synchronized(
            (context) as Any
        ) {
            var throwable1 = this.listeners
            if (throwable1 != null) {
                observer.b((throwable1 as Throwable))
                // Once a failure has been recorded, each new observer receives that error at once,
                // and gq5.Y is returned instead of a handle.
                return gq5.Y
            }
            var nextId: Int
            val _id = pendingResults as AtomicInteger
            while (true) {
                val id = _id.get()
                nextId = id + 1
                if (_id.compareAndSet(id, nextId)) {
                    break
                }
            }
            // Only the first observer of a generation triggers onActive. Example: from 0 the
            // counter becomes 1, so the count is 1 and the generation is 0. After a flush to
            // 0x08000000, the next observer makes it 0x08000001, which gives count 1 and
            // generation 1.
            notifyRegister = (nextId and 0x07FFFFFF) == 1
            val id = (nextId ushr 27) and 0xF
            observerId.X = id
            (transports as lu2).a((observer))
        }
        // onActive runs outside the lock. If it throws, only the first recorded error is kept and
        // sent to every registered observer; the registry is then cleared and the counter moves
        // on.
        if (notifyRegister) {
            try {
                onActive.invoke()
            } catch (error: Throwable) {
                synchronized(context as Any) {
                    if (this.listeners == null) {
                        this.listeners = error
                        val registry = transports as lu2
                        val active = (registry).a
                        val count = registry.b
                        for (i in 0 until count) {
                            (active[i] as ss).b(error)
                        }
                        (transports as lu2).d()
                        val counter = pendingResults as AtomicInteger
                        while (true) {
                            val current = counter.get()
                            // bump the generation and reset the count
                            val nextId = (((current ushr 27) and 0xF) + 1 and 0xF) shl 27
                            if (counter.compareAndSet(current, nextId)) {
                                break
                            }
                        }
                    }
                }
            }
        }
        // The returned handle carries an rs built from the observer, this instance and the
        // generation recorded for the observer.
        val removeObserver = rs(
            observer,  this,
            observerId, 0
        )
        val disposableHandle = q21()
        disposableHandle.X = (removeObserver)
        disposableHandle.Y = (cm(0))

        return disposableHandle
    }

    fun isResult(result: Any): Boolean {
        // True when d10.b on transports returns anything other than a zc0.
        return (transports as d10).b(result) !is zc0
    }

    /**
     * The receivers map is the lock shared by registering, unregistering and sending. One receiver
     * may register several filters, and each entry is stored under the receiver and under every
     * action its filter lists.
     */
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        synchronized(receivers!!) {
            val entry =
                hi2(
                    receiver,
                    filter
                )
            var filters =
                (receivers as HashMap<Any, ArrayList<hi2>>)[receiver]
            if (filters == null) {
                filters = ArrayList(1)
                filters.add(entry)
                (receivers as HashMap<Any, ArrayList<hi2>>)[receiver] = filters
            } else {
                filters.add(entry)
            }
            for (i in 0 until filter.countActions()) {
                val action: String = filter.getAction(i)
                filters =
                    (listeners as HashMap<String, ArrayList<hi2>>)[action]
                if (filters == null) {
                    filters = ArrayList(1)
                    filters.add(entry)
                    (listeners as HashMap<String, ArrayList<hi2>>)[action] = filters
                } else {
                    filters.add(entry)
                }
            }
        }
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        // Removing a receiver that was never registered does nothing. Each removed entry is marked
        // with d set to true, and action lists left empty are dropped.
        synchronized((receivers as HashMap<Any, ArrayList<hi2>>)) {
            val filters: ArrayList<hi2>? =
                (receivers as HashMap<Any, ArrayList<hi2>>).remove(receiver)
            if (filters == null) {
                return
            }
            for (i in filters.indices.reversed()) {
                val filter = filters[i]
                filter.d = true
                for (j in 0 until filter.a.countActions()) {
                    val action: String = filter.a.getAction(j)
                    val receivers: ArrayList<hi2> =
                        (listeners as HashMap<String, ArrayList<hi2>>)[action] ?: continue
                    // The list is walked backwards, so removeAt does not shift entries that have
                    // not been visited yet.
                    for (k in receivers.indices.reversed()) {
                        val rec: hi2 = receivers[k]
                        if (rec.b === receiver) {
                            rec.d = true
                            receivers.removeAt(k)
                        }
                    }
                    if (receivers.size <= 0) {
                        (listeners as HashMap<String, ArrayList<hi2>>).remove(
                            action
                        )
                    }
                }
            }
        }
    }

    /**
     * Broadcast the given intent to all interested BroadcastReceivers.  This
     * call is asynchronous; it returns immediately, and you will continue
     * executing while the receivers are run.
     *
     * @param intent The Intent to broadcast; all receivers matching this
     * Intent will receive the broadcast.
     * @return whether any receiver matched
     * @see .unregisterReceiver
     */
    fun sendLocalBroadcast(intent: Intent): Boolean {
        // Only entries stored under the intent's exact action are tested against the intent's
        // type, scheme, data and categories. With FLAG_DEBUG_LOG_RESOLUTION set, each step is
        // logged.
        synchronized(receivers!!) {
            val action: String? = intent.action
            val type: String? = intent.resolveTypeIfNeeded(
                (context as Context).contentResolver
            )
            val data: Uri? = intent.data
            val scheme: String? = intent.scheme
            val categories: Set<String>? = intent.categories
            val debug: Boolean = (intent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0
            if (debug) Log.v(
                "LocalBroadcastManager", "Resolving type "
                        + type + " scheme " + scheme + " of intent " + intent
            )
            val entries: ArrayList<hi2>? =
                (listeners as HashMap<String?, ArrayList<hi2>>)[intent.action]
            if (entries != null) {
                if (debug) Log.v(
                    "LocalBroadcastManager",
                    "Action list: $entries"
                )
                var receivers: ArrayList<hi2>? = null
                for (i in 0 until entries.size) {
                    val receiver: hi2 = entries.get(i)
                    if (debug) Log.v(
                        "LocalBroadcastManager",
                        "Matching against filter " + receiver.a
                    )
                    // The flag c keeps an entry from matching twice in one send. For example, a
                    // filter that lists action X twice puts its entry into X's list twice, yet the
                    // receiver is picked only once.
                    if (receiver.c) {
                        if (debug) Log.v(
                            "LocalBroadcastManager", "  Filter's target already added"
                        )
                        continue
                    }
                    val match: Int = receiver.a.match(
                        action,
                        type,
                        scheme,
                        data,
                        categories,
                        "LocalBroadcastManager"
                    )
                    if (match >= 0) {
                        if (debug) Log.v(
                            "LocalBroadcastManager", "  Filter matched!  match=0x" +
                                    Integer.toHexString(match)
                        )
                        if (receivers == null) {
                            receivers = ArrayList()
                        }
                        receivers.add(receiver)
                        receiver.c = true
                    } else {
                        if (debug) {
                            val reason: String = when (match) {
                                IntentFilter.NO_MATCH_ACTION -> "action"
                                IntentFilter.NO_MATCH_CATEGORY -> "category"
                                IntentFilter.NO_MATCH_DATA -> "data"
                                IntentFilter.NO_MATCH_TYPE -> "type"
                                else -> "unknown reason"
                            }
                            Log.v(
                                "LocalBroadcastManager", "  Filter did not match: $reason"
                            )
                        }
                    }
                }
                // The c flags are cleared for the next send, and the intent with its receivers is
                // queued in pendingResults. Message 1 is sent only when none is pending, so a
                // single message covers queued broadcasts.
                if (receivers != null) {
                    for (i in receivers.indices) {
                        receivers[i].c = false
                    }
                    (pendingResults as ArrayList<Any>).add(
                        q21(
                            intent, receivers
                        )
                    )
                    if (!((transports as w4).hasMessages(1))) {
                        (transports as w4).sendEmptyMessage(1)
                    }
                    return true
                }
            }
            // Also returned when the action has entries but no filter matched.
            return false
        }
    }

    /**
     * receivers is cleared before the old er1 is handed to pendingResults' j, so a second call
     * passes nothing.
     */
    fun release() {
        val containers: er1? = receivers as er1?
        receivers = null
        if (containers != null) {
            (pendingResults as oe4).j((containers))
        }
    }

    // stores the value and forwards it to any holder registered for the key
    fun putValue(value: Any, key: String) {
        (context as LinkedHashMap<String, Any?>)[key] = value
        ((pendingResults as LinkedHashMap<String, f64?>)[key])?.i(value)
        ((transports as LinkedHashMap<String, f64?>)[key])?.i(value)
    }

    /**
     * Only kind 12 builds its own text, for example "Request{method=GET, url=…,
     * headers=[Accept:text/plain], tags={…}}". The headers part is left out when there are no
     * headers, and the tags part when the tags are empty.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            12 -> {
                val tags = transports as Map<*, *>
                val builder = StringBuilder("Request{method=")
                builder.append(listeners as String)
                builder.append(", url=")
                builder.append(context as bz1)
                val headers = pendingResults as iw1
                if (headers.size != 0) {
                    builder.append(", headers=[")
                    var index = 0
                    for (header in headers) {
                        val pair = header as Pair<*, *>
                        val name = pair.first as String
                        val value = pair.second as String
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        builder.append(value)
                        index++
                    }
                    builder.append(']')
                }
                if (!tags.isEmpty()) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * uh6.b is computed over the headers on the first call; later calls return the value stored in
     * receivers.
     */
    fun getLazyCache(): f20 {
        var lazyCache = receivers as f20?
        if (lazyCache == null) {
            lazyCache = uh6.b(pendingResults as iw1)
            receivers = lazyCache
        }
        return lazyCache
    }

    /**
     * Under the lock shared with observe, the two buffers swap roles, the generation advances with
     * the count reset to zero, and the old buffer's items go to output before it is cleared for
     * reuse. The next observe therefore counts as a first observer again.
     */
    fun flushTo(output: Function1<Any?, Any?>) {
        synchronized((context as Any)) {
            val buffered = (transports  as lu2)
            transports = (receivers as lu2)
            receivers = buffered
            val id = pendingResults as AtomicInteger
            while (true) {
                val current = id.get()
                // bump the generation and reset the count
                val nextId = (((current ushr 27) and 0xF) + 1 and 0xF) shl 27
                if (id.compareAndSet(current, nextId)) {
                    break
                }
            }
            val itemCount = buffered.b
            for (i in 0 until itemCount) {
                output.invoke(buffered.f((i)))
            }
            buffered.d()
        }
    }

    /**
     * The tags are copied into a new map, so changes to the builder's map do not reach this
     * object; the headers go through d().
     */
    fun toRequest(): ModelProvider {
        val t: ModelProvider = ModelProvider(false)
        t.g0 = (LinkedHashMap<Any?, Any?>())
        t.Y = (context as bz1)
        t.Z  = (listeners as String)
        t.g0 = (if ((transports as Map<*, *>).isEmpty()) LinkedHashMap<Any?, Any?>() else LinkedHashMap((transports as Map<*, *>) ))
        t.f0 = (pendingResults as iw1).d()
        return t
    }

    fun buildNode(
        outConfigs: k50,
        surfaceProcessors: Map<*, *>,
        outputEdges: Map<*, *>
    ): c40 {
        // The crop rect comes from the transforms applied to the preview stream spec's a. It is
        // built into a c40 together with the caller's configurations and maps.
        val inputFormat: lm4 = (context as lm4)


        val previewStreamSpec: j60 = (listeners as j60)
        val captureStreamSpec: m74 = (pendingResults as m74)
        val mode = (receivers as w74)
        val _transos4 = (transports as q40)
        val _konsole = _transos4.a.a(previewStreamSpec.a)
        val cropRect = j70.c(_konsole)
        return c40(
            outConfigs,
            inputFormat,
            surfaceProcessors,
            outputEdges,
            captureStreamSpec,
            mode,
            cropRect
        )

    }

    fun linkOutputEdge(
        captureCropRect: d70,
        previewCropRect: d70,
        captureEdge: ta4,
        previewEdge: ta4,
        entry: Map.Entry<*, *>
    ) {

        // Each output edge gets two input descriptions, one for capture and one for preview. The
        // source transform is passed only when that edge's c is set.
        val outputEdge = entry.value as ta4?
        ut5.b(
            "DualSurfaceProcessorNode",
            "     -> outputEdge = $outputEdge"
        )
        val captureInputSize: Size = captureEdge.g.a
        val captureCropRect1: Rect = ((entry.key as kq)).a.d
        val captureSourceTransform: d70? =
            if (captureEdge.c) captureCropRect else null
        val captureRotationDegrees: Int = ((entry.key as kq)).a.f
        val captureMirroring: Boolean = ((entry.key as kq)).a.g
        val captureInputSurface = zr(
            captureInputSize, captureCropRect1,
            captureSourceTransform, captureRotationDegrees, captureMirroring
        )
        val previewInputSize: Size = previewEdge.g.a
        val previewCropRect1: Rect = ((entry.key as kq)).b.d
        val previewSourceTransform: d70? =
            if (previewEdge.c) previewCropRect else null
        val previewRotationDegrees: Int = ((entry.key as kq)).b.f
        val previewMirroring: Boolean = ((entry.key as kq)).b.g
        val previewInputSurface = zr(
            previewInputSize, previewCropRect1,
            previewSourceTransform, previewRotationDegrees, previewMirroring
        )
        val surface: Int = ((entry.key as kq)).a.c
        jn6.c()
        outputEdge!!.a()
        // q46.g checks with the message shown that the edge has not been linked yet. j is then
        // set, so a second link of the same edge fails that check.
        q46.g(
            ("Consumer can only be linked once."),
            !((outputEdge.j))
        )
        outputEdge.j = true
        val edgeSettings = outputEdge.l
        // The setup that follows runs on zl2.a()'s executor after edgeSettings.c() completes, and
        // fr1 receives the future with a handle holding this node and the edge.
        val protectFuture: cr1 = dq5.f(
            edgeSettings.c(),
            na4(outputEdge, edgeSettings, surface, captureInputSurface, previewInputSurface),
            zl2.a()
        )
        val disposableHandle = q21()
        disposableHandle.Y = (this)
        disposableHandle.X = (outputEdge)
        val a: ScheduledExecutorService = zl2.a()
        protectFuture.a(fr1(protectFuture, disposableHandle, 0), a)

    }

    /**
     * Receives elements from the channel and hands them to the collector in batches,
     * draining everything already buffered before each hand-over.
     */
    suspend fun collectBatches() {
        // When a hand-over leaves the queue empty, the isEmpty check sets receiveNext back to
        // true, so the loop waits on the channel again.
        val channel = transports as d10
        val queue = receivers as jk<Any?>
        try {
            var receiveNext = true
            while (true) {
                if (receiveNext) {
                    queue.addLast(channel.k())
                }
                if (queue.isEmpty()) {
                    receiveNext = true
                    continue
                }
                // Everything already buffered is drained without waiting until p() returns a zc0,
                // so each batch holds as much as is available.
                var element: Any? = channel.p()
                while (element !is zc0) {
                    ad0.b(element)
                    queue.addLast(element)
                    element = channel.p()
                }
                val sizeBefore = queue.Z
                (listeners as zl1).h(queue)
                // wait for new elements only when the collector took nothing
                receiveNext = sizeBefore == queue.Z
            }
        } catch (e: Throwable) {
            // Any failure, cancellation included, first flushes what is buffered through
            // reportError and is then rethrown.
            reportError(e)
            throw e
        }
    }

    /**
     * Closes the channel with the given cause and delivers what is still buffered.
     */
    fun reportError(t: Throwable) {
        val wrapper : jk<Any?> = (receivers as jk<Any?>)
        val state : d10 = (transports as d10)
        // Leftovers are drained and delivered only when state.e closes the channel with t.
        // Delivery hands over a copy, so clearing the queue afterwards leaves the delivered list
        // intact.
        if (state.e(t, false)) {
            var element: Any? = state.p()
            while (element !is zc0) {
                ad0.b(element)
                wrapper.addLast(element)
                element = state.p()
            }
            if (!wrapper.isEmpty()) {
                (context as Function1<Any?, Any?>).invoke((ArrayList(wrapper)))
                wrapper.clear()
            }
        }
    }

    /**
     * Builds the output configuration, failing when a required property is missing.
     */
    fun build(): rr? {
        // Names every null slot. Example: with only context and receivers null, the message reads
        // "Missing required properties: surface dynamicRange" and the method returns null.
        var missing = ""
        if (context == null) {
            missing += " surface"
        }
        if (transports == null) {
            missing += " sharedSurfaces"
        }
        if (listeners == null) {
            missing += " mirrorMode"
        }
        if (pendingResults == null) {
            missing += " surfaceGroupId"
        }
        if (receivers == null) {
            missing += " dynamicRange"
        }
        if (!(missing.isEmpty())) {
            g.p(("Missing required properties:$missing"))
            return null
        }
        return rr(
                context as j01?,
                transports as List<*>?,
                listeners as Int?,
                pendingResults as Int?,
                receivers as g91?
            )
    }
}
