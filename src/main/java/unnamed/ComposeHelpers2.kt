/*
 * Collects unrelated top-level helpers and composables. The small helpers cover argument checks,
 * bit extraction, packed offset math (x in the high 32 bits and y in the low 32 bits of a Long,
 * both as raw float bits), an ISO-BMFF header sniffer, bounded system-property reads, and wildcard
 * matching of intents against component rules. The composables drive an AppComposer directly. Each
 * one opens a restart group, folds its parameters into a dirty bitmask, then either emits its
 * children or skips to the group end, and finally registers a restart block holding the same
 * arguments. Screen composables resolve their view model through a Koin scope and a
 * ViewModelStoreOwner, remember callbacks bound to it, and switch on its UI state to pick a
 * dialog.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Spanned

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzagi
import com.google.android.gms.internal.ads.zzeu
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.valrarel.zfont2.R
import com.ironsource.adqualitysdk.sdk.StringFog

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KFunction

const val NO_FLAGS = 0
var cachedIcon: VectorIcon? = null
const val DEFAULT_FLAGS = 0

fun currentThreadId(): Long = Thread.currentThread().id

/**
 * Shifts right and keeps the low five bits, so the result always lies in 0..31 and the sign bits
 * brought in by shr are masked away. For example, 992 shifted by 5 gives 31.
 */
fun extractBits(intVal: Int, shiftBits: Int): Int {
    return (intVal shr shiftBits) and 0x1F
}

/**
 * nextSpanTransition returns the first offset after -1 where a span of the given type begins or
 * ends, or the limit if there is none. Reaching spanned.length therefore means no such span. On
 * empty text the result is always false.
 */
fun hasSpanOfType(spanned: Spanned, type: Class<*>): Boolean {
    return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
}

/**
 * Zero passes. The message embeds both label and value, e.g. "count (-1) must be >= 0".
 */
fun requireNonNegative(value: Long, label: String) {
    if (value < 0) {
        throw IllegalArgumentException("$label ($value) must be >= 0")
    }
}

/**
 * The caller passes the outcome of its own exactness check, and a false value raises
 * ArithmeticException here.
 */
fun checkRoundingNecessary(invariant: Boolean) {
    if (!invariant) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

/**
 * Returns the whole builder contents, not only the newly appended text. Because output is mutated,
 * repeated calls on one builder accumulate.
 */
fun appendDecrypted(encrypted: String, key: String, output: StringBuilder): String {
    output.append(StringFog.decrypt(encrypted, key))
    return output.toString()
}

// Sniffs an ISO-BMFF stream: the first box must be an 'ftyp' box with the 'heic' brand;
// when searchNextBoxes is set, the following boxes are scanned for the 'mpvd' box.
fun findMoovBox(reader: zzagi, searchNextBoxes: Boolean): Boolean {
    // Sixteen bytes are enough for the longest header handled here: an 8-byte compact header
    // followed by an 8-byte extended size.
    val scratch = zzeu(16)
    var firstBox = true

    while (true) {
        scratch.y(8)
        // If the 8 header bytes cannot be obtained, the stream is reported as not matching rather
        // than raising an error.
        if (!reader.U(scratch.a, 0, 8, true)) return false

        var size = scratch.P()
        val type = scratch.b()
        val headerSize: Int
        // A 32-bit size of 1 marks the extended form. Eight more bytes are read after the compact
        // header, and the header then counts as 16 bytes.
        if (size == 1L) {
            if (!reader.U(scratch.a, 8, 8, true)) return false
            size = scratch.j()
            headerSize = 16
        } else {
            headerSize = 8
        }

        // A size smaller than its own header, including 0, ends the scan, and the function falls
        // through to return false.
        if (size < headerSize.toLong()) break

        // This is the payload length after the header. For example, size 24 with an 8-byte header
        // leaves 16.
        var remaining = (size - headerSize.toLong()).toInt()
        if (firstBox) {
            // Only the first box is checked against the expected type constant. It also needs at
            // least 8 payload bytes, or the stream is rejected immediately.
            if (type != 1718909296 || remaining < 8) return false
            scratch.y(4)
            reader.T(0, scratch.a, 4)
            // The 4 bytes just read into scratch are compared against the brand constant, and any
            // other value rejects the stream.
            if (scratch.b() != 1751476579) return false
            // Without a search of later boxes, a matching first box and brand are enough for
            // success.
            if (!searchNextBoxes) return true
            // The 4 brand bytes are deducted before the rest of the payload is passed to Q. With
            // the earlier example, 12 of the 16 payload bytes remain.
            remaining -= 4
            reader.Q(remaining)
        } else {
            // In every later box, a type equal to the search constant returns true at once. Any
            // other box with a non-empty payload has that payload handed to Q before the next
            // header is read.
            if (type == 1836086884) return true
            if (remaining != 0) reader.Q(remaining)
        }
        // Cleared after the first pass so that the type and brand check runs exactly once per
        // call.
        firstBox = false
    }
    // Reached only through the break on an undersized box.
    return false
}

/**
 * Produces a drag position for a selection handle. Vertically it is snapped to the middle of the
 * line holding the handle's caret, and horizontally it is clamped to that line's extent. The point
 * is clamped to the visible text bounds and mapped into decorator coordinates when both coordinate
 * objects are attached. Every path that cannot compute a position returns the same constant that
 * the guard below tests against.
 */
fun computeCaretOffset(node: TextFieldModel, event: HandleDragState, hit: TextLayoutHolder, offset: Long): Long {
    val pos = event.handlePosition()
    // The mask clears bit 63 and bit 31, the sign bits of both packed floats, so the sentinel
    // check ignores sign. Empty text also skips the computation.
    if ((pos and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L && node.currentValue().text.length != 0) {
        val selection = node.currentValue().selection
        val direction = event.draggingHandle()
        if (direction != null) {
            val caretIndex = when (direction) {
                // Selection packs start in the high 32 bits and end in the low 32 bits. The cursor
                // and start handles use start, and the end handle uses end. For example,
                // 0x0000000300000007 gives start 3 and end 7.
                SelectionHandle.Cursor, SelectionHandle.SelectionStart -> (selection shr 32).toInt()
                SelectionHandle.SelectionEnd -> (selection and 0xFFFFFFFFL).toInt()
                else -> {
                    // Any other handle value is passed to Preconditions2.throwNoWhenBranch. The 0
                    // that follows is returned only if that call comes back.
                    Preconditions2.throwNoWhenBranch()
                    return 0L
                }
            }

            val layout = hit.layoutResult()
            if (layout != null) {
                val lines = layout.multiParagraph
                // The pointer's x coordinate is the float stored in the high half of the packed
                // handle position.
                val eventX = Float.fromBits((pos shr 32).toInt())
                val centerLine = lines.lineForOffset(caretIndex)
                val startX = layout.lineLeft(centerLine)
                val endX = layout.lineRight(centerLine)
                // Taking min and max makes the clamp work whichever of lineLeft and lineRight is
                // larger. For example, x 250 on a line spanning 10..200 becomes 200.
                val constrainedX = eventX.coerceIn(Math.min(startX, endX), Math.max(startX, endX))

                // The high half of offset is read as a plain Int, not as float bits, and half of
                // it is the allowed overshoot. With 40 the limit is 20, so x 250 clamped to 200
                // overshoots by 50 and the sentinel is returned. An offset equal to 0L turns the
                // limit off.
                if (PackedSizes.isSame(offset, 0L) || !(abs(eventX - constrainedX) > (offset shr 32).toInt() / 2)) {
                    val lineTop = lines.lineTop(centerLine)
                    // This is the midpoint of the line. For example, top 100 and bottom 140 give
                    // 120.
                    val center = (lines.lineBottom(centerLine) - lineTop) / 2f + lineTop
                    // The point is packed in the same layout that getPackedX and getPackedY read:
                    // x in the high bits, y in the low bits.
                    var packed = (center.toRawBits().toLong() and 0xFFFFFFFFL) or (constrainedX.toRawBits().toLong() shl 32)
                    var result: OffsetBox? = null
                    var start = hit.textCoordinates()
                    if (start != null) {
                        // Detached coordinates are treated as absent, so no clamping happens in
                        // that case.
                        if (!start.isAttached()) {
                            start = null
                        }
                        if (start != null) {
                            // The point is clamped into the visible bounds of the text coordinates
                            // while it is still in text-local space, before any mapping.
                            packed = ClipDataHelper.coerceInto(packed, VisibleBounds.visibleBoundsOf(start))
                        }
                    }
                    var targetNode = hit.textCoordinates()
                    if (targetNode != null) {
                        if (!targetNode.isAttached()) {
                            targetNode = null
                        }
                        if (targetNode != null) {
                            // The point is mapped from text coordinates into the attached
                            // decorator coordinates. If either coordinate object is missing or
                            // detached, result stays null and the point is returned in text
                            // coordinates.
                            var ancestor = hit.decoratorCoordinates.value as NodeCoordinates?
                            if (ancestor != null) {
                                if (!ancestor.isAttached()) {
                                    ancestor = null
                                }
                                if (ancestor != null) {
                                    val mapped = ancestor.localPositionOf(targetNode, packed)
                                    result = OffsetBox(mapped)
                                }
                            }
                            if (result != null) {
                                packed = result.packed
                            }
                        }
                    }
                    return packed
                }
            }
        }
    }
    // This is the shared fallback when the handle position is the sentinel, the text is empty, no
    // handle is being dragged, no layout exists, or the pointer has moved too far past the line.
    return 9205357640488583168L
}

/**
 * Reads a Long system property that must lie in the inclusive range min..max. An absent property,
 * or one hidden by a SecurityException, yields default, and default itself is never range-checked.
 */
fun getLongProperty(propertyName: String, default: Long, min: Long, max: Long): Long {
    val raw = try {
        System.getProperty(propertyName)
    } catch (_: SecurityException) {
        null
    } ?: return default

    // Non-numeric text such as "abc" raises IllegalStateException. A blank string is also
    // rejected, because toLongOrNull returns null for it.
    val parsed = raw.toLongOrNull() ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$raw'")
    // Both bounds are inclusive. For example, with range 1..10 the value 10 is accepted and 11 is
    // rejected.
    if (!(min <= parsed && parsed <= max)) {
        throw IllegalStateException("System property '$propertyName' should be in range $min..$max, but is '$parsed'")
    }
    return parsed
}

/**
 * The lower bound is fixed at 1. Bit 8 of flags lifts the upper bound to Int.MAX_VALUE, and
 * otherwise it stays at 2097150. Either bound fits in an Int, so toInt cannot truncate a checked
 * value. A returned default is not checked.
 */
fun getIntProperty(default: Int, flags: Int, propertyName: String): Int {
    val upperBound = if ((flags and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
    return getLongProperty(propertyName, default.toLong(), 1L, upperBound).toInt()
}

fun setupProxyNotification(context: Context) {
    // Once the "proxy_notification_initialized" preference is true, the function does nothing
    // further.
    if (DescriptorKind.proxyPreferences(context).getBoolean("proxy_notification_initialized", false)) return

    // Delegation defaults to true when the package manager, the application info or its metaData
    // is null, when the key is absent, or when the package lookup fails.
    val delegationEnabled = try {
        val applicationContext = context.applicationContext
        // The flag value 128 is PackageManager.GET_META_DATA, and without it metaData would not be
        // populated.
        applicationContext.packageManager
            ?.getApplicationInfo(applicationContext.packageName, 128)
            ?.metaData?.let {
                if (it.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    it.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else true
            } ?: true
    } catch (_: PackageManager.NameNotFoundException) {
        true
    }

    // The proxy notification task runs only on API 29 and above. On older levels an
    // already-completed task is created and discarded. The TaskCompletionSource is handed to the
    // task and never returned to the caller.
    if (Build.VERSION.SDK_INT >= 29) {
        ProxyNotificationTask(context, delegationEnabled, TaskCompletionSource<Void>()).run()
    } else {
        Tasks.forResult(null)
    }
}

/**
 * Works component by component on packed offsets. For example, (5,7) minus (2,3) gives (3,4).
 */
fun subtractOffsets(a: Long, b: Long): Long = OffsetPacking.packOffset(getPackedX(a) - getPackedX(b), getPackedY(a) - getPackedY(b))
fun addOffsets(a: Long, b: Long): Long = OffsetPacking.packOffset(getPackedX(a) + getPackedX(b), getPackedY(a) + getPackedY(b))
/**
 * Unpacks and repacks inline instead of calling OffsetPacking. The product is component-wise, e.g.
 * (2,3) times (4,5) gives (8,15).
 */
fun multiplyOffsets(a: Long, b: Long): Long {
    val x = Float.fromBits((a shr 32).toInt()) * Float.fromBits((b shr 32).toInt())
    val y = Float.fromBits((a and 0xFFFFFFFFL).toInt()) * Float.fromBits((b and 0xFFFFFFFFL).toInt())
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
fun scaleOffset(scale: Float, offset: Long): Long = OffsetPacking.packOffset(getPackedX(offset) * scale, getPackedY(offset) * scale)
/**
 * Division follows IEEE float rules, so a scale of 0 gives infinite or NaN components instead of
 * an exception.
 */
fun divideOffset(scale: Float, offset: Long): Long = OffsetPacking.packOffset(getPackedX(offset) / scale, getPackedY(offset) / scale)
/**
 * For example, (1,2) dot (3,4) gives 3 + 8 = 11.
 */
fun dotProduct(a: Long, b: Long): Float = getPackedX(a) * getPackedX(b) + getPackedY(a) * getPackedY(b)
fun normalizeOffset(offset: Long): Long {
    // The squared length is summed in float before the square root. For example, (3,4) has
    // magnitude 5 and normalizes to (0.6,0.8).
    val magnitude = Math.sqrt((getPackedX(offset) * getPackedX(offset) + getPackedY(offset) * getPackedY(offset)).toDouble()).toFloat()
    // A zero or NaN magnitude fails the > 0 test and goes to throwIllegalArgument. The 0 is
    // returned only if that call comes back.
    return if (magnitude > 0f) divideOffset(magnitude, offset) else {
        Preconditions2.throwIllegalArgument("Can't get the direction of a 0-length vector")
        0
    }
}
fun transformOffset(offset: Long, transformer: OffsetTransformer): Long {
    // The transformer's result uses the same packed layout, so it is split into x and y and
    // repacked through OffsetPacking.
    val transformed = transformer.transform(getPackedX(offset), getPackedY(offset))
    return OffsetPacking.packOffset(Float.fromBits((transformed shr 32).toInt()), Float.fromBits((transformed and 0xFFFFFFFFL).toInt()))
}

fun getPackedX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())
fun getPackedY(offset: Long): Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt())

// Packs the float into the high 32 bits and the two flags into bits 0 and 1.
fun packValueWithFlags(value: Float, first: Boolean, second: Boolean): Long {
    // For example, 1.0f with first true and second false gives 0x3F80000000000001.
    return (((if (first) 1L else 0L) or (if (second) 2L else 0L)) and 0xFFFFFFFFL) or (value.toRawBits().toLong() shl 32)
}

/**
 * Returns a pixel position, not an item index. It is the offset of a focal keyline minus half the
 * available space, rounded. Defaults apply in the middle of the list, start steps near the
 * beginning, and end steps near the end. An invalid state returns 0.
 */
fun computeScrollIndex(state: CarouselStrategy, currentIndex: Int, totalItems: Int): Int {
    if (!state.isValid) return 0
    val header = state.defaultKeylines
    val body = state.startSteps
    val footer = state.endSteps
    val viewport = state.availableSpace()

    // For example, a focal offset of 500 with 300 of available space gives 500 - 150 = 350.
    var index = (header.firstFocal().offset - viewport / 2f).roundToInt()
    // Start steps are indexed in reverse. With 3 steps, item 0 uses startSteps[2] and item 2 uses
    // startSteps[0].
    if (currentIndex <= body.size - 1) {
        index = (body[(body.size - 1 - currentIndex).coerceIn(0, body.size - 1)].firstFocal().offset - viewport / 2f).roundToInt()
    }

    // The end steps cover the last footer.size items. With 10 items and 3 steps the threshold is
    // 7, so item 7 uses endSteps[0] and item 9 uses endSteps[2].
    val footerThreshold = totalItems - 1 - (footer.size - 1)
    // This is checked after the start-step case and overrides it when both apply. It is skipped
    // unless totalItems exceeds the keyline's minItemCount. Unlike the other cases, it uses
    // lastFocal.
    if (currentIndex >= footerThreshold && totalItems > header.minItemCount) {
        index = (footer[(footer.size - 1 - (totalItems - 1 - currentIndex)).coerceIn(0, footer.size - 1)].lastFocal().offset - viewport / 2f).roundToInt()
    }
    return index
}

fun getOffsetAlongAxis(state: ScrollTracker): Float {
    // Picks the packed x for horizontal orientation and the packed y for any other orientation.
    return if (state.config().orientation == ScrollAxis.Horizontal) Float.fromBits((state.offset() shr 32).toInt()) else Float.fromBits((state.offset() and 0xFFFFFFFFL).toInt())
}
fun isAtLimit(state: ScrollTracker, delta: Float): Boolean {
    // When reversed, the negated delta replaces the current offset. The result is true for any
    // value that is not positive, including NaN; for example, delta 5 gives -5 and so true.
    val value = if (state.isReversed()) (-delta) else getOffsetAlongAxis(state)
    return !(value > 0f)
}

/**
 * Suspends until AppCoroutine, which wraps block, finishes on the background dispatcher, and
 * returns its result.
 */
suspend fun runOnDispatcher(block: ComposableAction): Any? = ContextSwitching.withContext(AppDispatchers.background, AppCoroutine(block, null))

/**
 * An explicit component is matched first. If that fails and the intent has no component, the
 * intent's package alone can match, but only when the rule's class is "*". For example, rule
 * package "alpha.*" with class "*" accepts an intent with package "alpha.beta".
 */
fun intentMatchesRule(intent: Intent, rule: ComponentRule): Boolean {
    val packageName = rule.packageName
    val component = intent.component
    // With no component this passes null, which matches only a rule whose package and class are
    // both "*".
    if (!componentMatchesRule(if (component != null) ComponentRule(component) else null, rule)) {
        if (intent.component == null) {
            val intentPackage = intent.`package`
            // Equality is tested before matchesWildcard, so a plain package name never reaches the
            // wildcard parser.
            if (intentPackage != null && (intentPackage == packageName || matchesWildcard(intentPackage, packageName)) && rule.className == "*") {
                return true
            }
        }
        return false
    }
    return true
}

/**
 * A null component matches only a rule of "*" for both parts. Otherwise package and class must
 * each match exactly or through a trailing wildcard.
 */
fun componentMatchesRule(component: ComponentRule?, rule: ComponentRule): Boolean {
    val ruleClass = rule.className
    val rulePackage = rule.packageName
    if (component == null) {
        if (rulePackage != "*" || ruleClass != "*") {
            return false
        }
    } else {
        val componentClass = component.className
        val componentPackage = component.packageName
        // Wildcards are allowed only in the rule. A component whose string form contains '*' is
        // sent to throwIllegalArgument.
        if (component.toString().contains("*")) {
            Preconditions2.throwIllegalArgument("Wildcard can only be part of the rule.")
            return false
        }
        val packageMatches = componentPackage == rulePackage || matchesWildcard(componentPackage, rulePackage)
        val classMatches = componentClass == ruleClass || matchesWildcard(componentClass, ruleClass)
        if (!packageMatches || !classMatches) {
            return false
        }
    }
    return true
}

// A pattern may contain a single '*', and only at its end.
fun matchesWildcard(name: String, pattern: String): Boolean {
    if (!pattern.contains("*")) {
        return false
    }
    if (pattern == "*") {
        return true
    }
    if (pattern.indexOf("*") == pattern.lastIndexOf("*") && pattern.endsWith("*")) {
        return name.startsWith(pattern.substring(0, pattern.length - 1))
    }
    Preconditions2.throwIllegalArgument("Name pattern with a wildcard must only contain a single wildcard in the end")
    return false
}

fun combineHandlers(handler: PairCallback, callback: ValueCallback): CompositeHandler {
    // The handler is wrapped before being combined, while callback goes into the composite as it
    // is.
    val wrapped = WrappedHandler(2, handler)
    return CompositeHandler(4, wrapped, callback)
}

fun createWithOptionalParts(primary: PrimaryPart, secondary: SecondaryPart, label: String?, optional: OptionalPart?, mask: Int): OptionalPartsHolder {
    // Bit 4 of mask forces label to null and bit 8 forces optional to null, whatever was passed.
    // For example, mask 12 clears both, and other bits are ignored.
    val resolvedLabel = if ((mask and 4) != 0) null else label
    val resolvedOptional = if ((mask and 8) != 0) null else optional
    return OptionalPartsHolder(primary, secondary, resolvedLabel, resolvedOptional)
}

/**
 * The blank-name check runs before the class-kind check. The builder fills DescriptorBuilder
 * before its element count is read, and typeParameters is copied into a list. null is returned
 * only if a throw helper comes back.
 */
fun buildSerialDescriptor(serialName: String, kind: DescriptorKind, typeParameters: Array<DescriptorRef>, builder: ValueCallback): BuiltSerialDescriptor? {
    if (!serialName.isBlank()) {
        if (kind != DescriptorKinds.classKind) {
            val descriptorBuilder = DescriptorBuilder(serialName)
            builder.invoke(descriptorBuilder)
            return BuiltSerialDescriptor(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
        }
        Preconditions2.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        return null
    }
    Preconditions2.throwIllegalArgument("Blank serial names are prohibited")
    return null
}

/**
 * Applies the same checks as buildSerialDescriptor but never runs a builder. The element count is
 * whatever a freshly constructed DescriptorBuilder reports.
 */
fun buildEmptySerialDescriptor(serialName: String, kind: DescriptorKind, typeParameters: Array<DescriptorRef>): BuiltSerialDescriptor? {
    if (!serialName.isBlank()) {
        if (kind != DescriptorKinds.classKind) {
            val descriptorBuilder = DescriptorBuilder(serialName)
            return BuiltSerialDescriptor(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
        }
        Preconditions2.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        return null
    }
    Preconditions2.throwIllegalArgument("Blank serial names are prohibited")
    return null
}

// Waits for an event of the matching type in which every pointer went up and returns its first change.
suspend fun awaitAllPointersUp(scope: PointerEventScope): PointerChange {
    while (true) {
        // Listens on the Main pass. Events of another type, or with any pointer still down, are
        // passed over and the loop waits for the next event.
        val event = scope.awaitPointerEvent(PointerPass.Main)
        val type = event.type
        val changes = event.changes
        if ((type and 0x42) != 0) {
            if (changes.all { DescriptorKind.changedToUp(it) }) {
                return changes[0]
            }
        }
    }
}

/**
 * Emits a spaced, horizontally centred column with three action rows. The last two rows use click
 * and long-click callbacks built from onChangeDefault and onRestore. Each row sits in a replace
 * group plus a movable group keyed by its item, which keeps remembered state attached to the item.
 */
fun ModActionsSection(
    state: InstallState,
    modifier: UiModifier,
    onInstallMod: ComposableAction,
    onChangeDefault: ValueCallback,
    onRestore: ComposableAction,
    composer: AppComposer,
    changed: Int
) {
    composer.startRestartGroup(928706122)
    // Each parameter gets a 3-bit slot starting at bit 1. A value of 4 in a slot means the
    // argument changed and 2 means it did not. The modifier slot is set to a fixed 0x30 without
    // comparing modifier.
    val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or 0x30 or
        (if (composer.changedInstance(onInstallMod)) 256 else 128) or
        (if (composer.changedInstance(onChangeDefault)) 2048 else 1024) or
        (if (composer.changedInstance(onRestore)) 16384 else 8192)
    val resultModifier: UiModifier
    // 9362 is 2+16+128+1024+8192, meaning every slot reports no change and bit 0 is clear. Any
    // other masked value makes the body run.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val root = UiModifierRoot.Instance
        val columnModifier = ComposeModifiers.sectionModifier(root, composer, 54)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(2.0f, true, Preconditions2(10)), Alignments.centerHorizontally, composer, 6)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposeUiHelpers.materializeModifier(composer, columnModifier)
        // A new layout node is created only while inserting, and otherwise the existing one is
        // reused. The setters then write the measure policy, locals, key hash and modifier, with
        // the key hash applied before the modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodes.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(NodeSetters.SetMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(NodeSetters.SetLocalMap, composer, localMap)
        NodeUpdater.set(NodeSetters.SetCompositeKeyHash, composer, keyHash)
        NodeUpdater.applyCompositeKeyHash(composer)
        NodeUpdater.set(NodeSetters.SetModifier, composer, materialized)

        composer.startReplaceGroup(1911962290)
        val installMod = ActionItem.InstallMod
        composer.startMovableGroup(1873387877, installMod.key)
        ActionRow(
            LambdaMemo.rememberComposableLambda(-1945128786, ActionItemLeading(installMod, state, 4), composer),
            StringResources.stringResource(installMod.titleRes, composer),
            installMod.icon,
            ComposeModifiers.itemModifier(ClickModifiers.clickable(root, false, null, null, onInstallMod, 15), composer, 48),
            composer,
            6
        )
        // The two ends close the movable group and then the replace group, in reverse order of
        // opening.
        composer.end(false)
        composer.end(false)

        composer.startReplaceGroup(1911978616)
        val changeDefault = ActionItem.ChangeDefault
        composer.startMovableGroup(-206524702, changeDefault.key)
        val leading = LambdaMemo.rememberComposableLambda(-2067346523, ActionItemLeading(changeDefault, state, 0), composer)
        val title = StringResources.stringResource(changeDefault.titleRes, composer)
        val icon = changeDefault.icon
        // This masks onChangeDefault's slot, bits 10 to 12. A value of 2048 means changedInstance
        // reported a new callback.
        val callbackChanged = dirty and 0x1c00
        // Click and long-click callbacks take consecutive remembered slots. They are rebuilt only
        // when the callback changes or the slot is empty, and their order must stay fixed.
        var clickValue = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (callbackChanged == 2048 || clickValue === empty) {
            clickValue = BoundCallback(5, onChangeDefault)
            composer.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as ComposableAction
        var longClickValue = composer.rememberedValue()
        if (callbackChanged == 2048 || longClickValue === empty) {
            longClickValue = BoundCallback(6, onChangeDefault)
            composer.updateRememberedValue(longClickValue)
        }
        ActionRow(
            leading,
            title,
            icon,
            ComposeModifiers.itemModifier(ClickModifiers.combinedClickable(239, onClick, longClickValue as ComposableAction, root, false), composer, 48),
            composer,
            6
        )
        composer.end(false)
        composer.end(false)

        composer.startReplaceGroup(1911998760)
        val restore = ActionItem.Restore
        composer.startMovableGroup(-1902548205, restore.key)
        ActionRow(
            LambdaMemo.rememberComposableLambda(76137638, ActionItemIcon(restore, 0), composer),
            StringResources.stringResource(restore.titleRes, composer),
            restore.icon,
            ComposeModifiers.itemModifier(ClickModifiers.clickable(root, false, null, null, onRestore, 15), composer, 48),
            composer,
            6
        )
        composer.end(false)
        composer.end(false)
        // end(true) closes the column node opened by startReusableNode.
        composer.end(true)
        // After a full run the restart block receives root. After a skip it receives the caller's
        // modifier.
        resultModifier = root
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The composer invokes this block to recompose the section later with the same arguments.
        scope.block = ModSectionRestart(state, resultModifier, onInstallMod, onChangeDefault, onRestore, changed, 7)
    }
}

fun PinnableItemScope(
    key: Any?,
    index: Int,
    pinnedItemList: PinnedItemList,
    content: ComposableBlock,
    composer: AppComposer,
    changed: Int
) {
    composer.startRestartGroup(872548579)
    // Unlike the action sections, a slot is compared here only when the caller left it empty in
    // changed. A slot supplied by the caller is used as is.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(key)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(pinnedItemList)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    // 1170 is 2+16+128+1024, meaning all four slots report no change and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The item state is recreated when key or pinnedItemList changes. index is written on
        // every composition instead of forcing a new state.
        val invalid = composer.changed(key) or composer.changed(pinnedItemList)
        var itemValue = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (invalid || itemValue === empty) {
            itemValue = PinnableItemState(key, pinnedItemList)
            composer.updateRememberedValue(itemValue)
        }
        val itemState = itemValue as PinnableItemState
        itemState.index = index
        val parentState = itemState.parentContainerState
        val localContainer = PinnableLocals.localPinnableContainer
        // The enclosing container comes from the pinnable composition local, so nested items see
        // their parent item.
        val parent = composer.consume(localContainer) as PinnableItemState?
        // The parent container is read without registering a snapshot read.
        val snapshot = SnapshotScopes.currentThreadSnapshot()
        val readObserver = snapshot?.readObserver()
        val previous = SnapshotScopes.makeCurrentNonObservable(snapshot)
        // finally restores the previous snapshot and read observer even if a release or pin call
        // throws.
        try {
            if (parent !== parentState.value as PinnableItemState?) {
                parentState.value = parent
                // A pin is moved only while the item holds pins. For example, with pinsCount 1 and
                // a parent change from A to B, A's handle is released, B is pinned, and B is
                // stored.
                if (itemState.pinsCount > 0) {
                    itemState.parentHandle?.release()
                    parent?.pin()
                    itemState.parentHandle = parent
                }
            }
        } finally {
            SnapshotScopes.restoreNonObservable(snapshot, previous, readObserver)
        }
        val stateChanged = composer.changed(itemState)
        var disposeValue = composer.rememberedValue()
        if (stateChanged || disposeValue === empty) {
            // The release effect is remembered per item state and handed to disposableEffect,
            // keyed on that state.
            disposeValue = PinReleaseEffect(itemState, 26)
            composer.updateRememberedValue(disposeValue)
        }
        EffectHelpers.disposableEffect(itemState, disposeValue as ValueCallback, composer)
        // Provides this item as the pinnable container for content. (dirty shr 6) and 0x70 moves
        // content's slot from bits 10 to 12 down to bits 4 to 6.
        LocalProviders.provide(localContainer.provides(itemState), content, composer, (dirty shr 6) and 0x70 or 8)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PinnableItemRestart(key, index, pinnedItemList, content, changed)
    }
}

fun ThemedCard(modifier: UiModifier, composer: AppComposer, changed: Int) {
    composer.startRestartGroup(-330965186)
    // modifier is never compared, so only the slot bits supplied by the caller decide whether the
    // card is re-emitted.
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val colors = ComposeUiHelpers.defaultCardColors(composer)
        ContextSwitching.card(
            modifier,
            null,
            colors.copy(
                (composer.consume(ThemeLocals.localTheme) as ThemeValues).colors.cardContainer,
                colors.contentColor,
                colors.disabledContainerColor,
                colors.disabledContentColor
            ),
            null,
            null,
            SharedLambdas.cardContent,
            composer,
            196614,
            26
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ModifierRestart(modifier, changed, 13)
    }
}

/**
 * Hosts a scaffold with a pinned top bar, a snackbar host and list content. All of them are fed
 * from a view model resolved through Koin, and a launched effect is keyed on that view model.
 */
fun OneUiScreen(args: FontScreenArgs, onBack: ComposableAction, composer: AppComposer, changed: Int) {
    composer.startRestartGroup(-699566537)
    val dirty = changed or (if (composer.changedInstance(args)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var snackbarValue = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        // Remembered with no keys, so one snackbar controller lives for the whole composition.
        if (snackbarValue === empty) {
            snackbarValue = SnackbarController()
            composer.updateRememberedValue(snackbarValue)
        }
        val snackbar = snackbarValue as SnackbarController
        val resolved = ViewModelResolution.resolveScope(null, composer)
        val koinScope = resolved.first as KoinScopeRef
        val qualifier = (resolved.second as QualifierBox).value
        val scopeParams = (resolved.third as ParametersBox).value
        val owner = ViewModelOwners.current(composer)
        // Without a ViewModelStoreOwner, throwIllegalState is called and composition of this body
        // stops.
        if (owner == null) {
            Preconditions2.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val viewModelClass = OneUiViewModel::class
        val factory: ViewModelFactory?
        if (owner is DefaultFactoryOwner) {
            composer.startReplaceGroup(998747357)
            factory = ComposeModifiers.viewModelFactory(composer.consume(AndroidLocals.localContext) as Context, owner.getDefaultViewModelProviderFactory())
            composer.end(false)
        } else {
            composer.startReplaceGroup(998924894)
            composer.end(false)
            factory = null
        }
        val viewModel = koinScope.getViewModel(viewModelClass, qualifier, scopeParams, factory, owner, composer) as OneUiViewModel
        val uiState = StateAndDialogs.collectAsState(viewModel.uiState, composer)
        val viewModelChanged = composer.changedInstance(viewModel)
        var handlerValue = composer.rememberedValue()
        // The bound handleAction reference is remembered per view model instance, so children
        // receive the same reference across recompositions.
        if (viewModelChanged || handlerValue === empty) {
            val handler = viewModel::handleAction
            composer.updateRememberedValue(handler)
            handlerValue = handler
        }
        val handleAction = handlerValue as KFunction<*>
        val scrollBehavior = TopBarBehaviors.pinnedScrollBehavior(TopBars.rememberTopBarState(composer), composer, 14)
        val listState = ListStates.rememberListState(null, composer, 1)
        val events = StateAndDialogs.collectAsState(viewModel.events, composer)
        val effectInvalid = composer.changedInstance(viewModel) or composer.changedInstance(listState)
        var effectValue = composer.rememberedValue()
        // The event effect is rebuilt when the view model or list state instance changes, and it
        // is launched keyed on the view model.
        if (effectInvalid || effectValue === empty) {
            effectValue = OneUiEventEffect(viewModel, snackbar, listState, null, 17)
            composer.updateRememberedValue(effectValue)
        }
        EffectHelpers.launchedEffect(effectValue as PairCallback, composer, viewModel)
        ScaffoldLayouts.scaffold(
            NestedScrolling.nestedScroll(UiModifierRoot.Instance, scrollBehavior.nestedScrollConnection, null),
            LambdaMemo.rememberComposableLambda(1783084539, TopBarLambda(scrollBehavior, onBack, 2), composer),
            null,
            LambdaMemo.rememberComposableLambda(-1650049155, SnackbarHostLambda(snackbar, 1), composer),
            null,
            0,
            0L,
            0L,
            null,
            LambdaMemo.rememberComposableLambda(-926040314, OneUiContent(args, handleAction, events, uiState, 11), composer),
            composer,
            805309488,
            500
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = OneUiScreenRestart(args, onBack, changed, 0)
    }
}

fun ActionRow(
    leading: ComposableBlock,
    title: String,
    icon: VectorIcon,
    modifier: UiModifier,
    composer: AppComposer,
    changed: Int
) {
    composer.startRestartGroup(326515687)
    // The leading slot is never compared here, so its bits come only from changed. title, icon and
    // modifier are compared by equality, not by instance.
    val dirty = changed or (if (composer.changed(title)) 32 else 16) or (if (composer.changed(icon)) 256 else 128) or
        (if (composer.changed(modifier)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The container colour comes from the theme, and the zero arguments leave the remaining
        // colours at their defaults.
        val colors = ListItemColorDefaults.colors(
            (composer.consume(ThemeLocals.localTheme) as ThemeValues).colors.listItemContainer,
            0L,
            0L,
            0L,
            composer,
            510
        )
        ListItemLayouts.listItem(
            modifier,
            false,
            LambdaMemo.rememberComposableLambda(-945664825, IconLambda(icon, 1), composer),
            null,
            LambdaMemo.rememberComposableLambda(1224206474, TextLambda(title, 23), composer),
            null,
            null,
            colors,
            null,
            null,
            leading,
            composer,
            (dirty shr 9) and 0xe or 0x30180,
            48,
            1754
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ActionRowRestart(leading, title, icon, modifier, changed, 22)
    }
}

fun FontList(
    args: FontScreenArgs,
    ad: NativeAd?,
    contentPadding: ContentPadding,
    onItemClick: ValueCallback,
    onItemAction: PairCallback,
    onPrimaryAction: ComposableAction,
    onSecondaryAction: ComposableAction,
    onTertiaryAction: ComposableAction,
    onItemRemove: ValueCallback,
    composer: AppComposer,
    changed: Int
) {
    composer.startRestartGroup(-786384489)
    // Each of the nine slots is compared only when changed leaves it empty.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(args)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(ad)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemAction)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPrimaryAction)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSecondaryAction)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTertiaryAction)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemRemove)) 67108864 else 33554432)
    }
    // 38347922 is 0x2492492, meaning all nine slots report no change and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        val listModifier = LayoutHelpers.horizontalPadding(UiModifierRoot.Instance, 16.0f, 0.0f, 2)
        val arrangement = SpacedArrangement(16.0f, true, Preconditions2(10))
        // The list content lambda is rebuilt when any callback slot reports a change or when args
        // or ad differ by instance. contentPadding is not part of this test because it goes
        // directly to lazyColumn.
        val invalid = ((dirty and 0x1c00) == 2048) or composer.changedInstance(args) or ((0xe000 and dirty) == 16384) or
            ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or ((0xe000000 and dirty) == 67108864) or
            composer.changedInstance(ad) or ((0x1c00000 and dirty) == 8388608)
        var contentValue = composer.rememberedValue()
        if (invalid || contentValue === ComposerDefaults.Empty) {
            // The constructor takes onItemRemove before onTertiaryAction, and callers editing this
            // must keep that order.
            val listContent = FontListContent(ad, args, onItemClick, onItemAction, onPrimaryAction, onSecondaryAction, onItemRemove, onTertiaryAction)
            composer.updateRememberedValue(listContent)
            contentValue = listContent
        }
        // dirty and 0x380 passes contentPadding's slot through to lazyColumn at the same bit
        // position.
        SnapshotScopes.lazyColumn(listModifier, null, contentPadding, arrangement, null, null, false, null, contentValue as ValueCallback, composer, dirty and 0x380 or 0x6006, 490)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FontListRestart(args, ad, contentPadding, onItemClick, onItemAction, onPrimaryAction, onSecondaryAction, onTertiaryAction, onItemRemove, changed)
    }
}

fun TopBar(scrollBehavior: TopBarScrollBehavior, onBack: ComposableAction, composer: AppComposer, changed: Int) {
    composer.startRestartGroup(-1871668237)
    // scrollBehavior is compared by equality and onBack by instance.
    val dirty = (if (composer.changed(scrollBehavior)) 4 else 2) or changed or (if (composer.changedInstance(onBack)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        TopBars.topAppBar(
            SharedLambdas.topBarTitle,
            null,
            LambdaMemo.rememberComposableLambda(-1157897308, NavigationIconLambda(13, onBack), composer),
            null,
            null,
            0.0f,
            0.0f,
            null,
            null,
            scrollBehavior,
            composer,
            3078
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block reuses TopBarLambda, here with an extra changed argument, to recompose
        // this bar.
        scope.block = TopBarLambda(scrollBehavior, onBack, changed, 3)
    }
}

/**
 * Builds the same kind of column as ModActionsSection, with five rows and seven parameter slots.
 * The modifier slot is again fixed at 0x30, and only the change-base row has both click and
 * long-click callbacks.
 */
fun BaseActionsSection(
    state: InstallState,
    modifier: UiModifier,
    onInstallBase: ComposableAction,
    onChangeBase: ValueCallback,
    onSignIn: ComposableAction,
    onBackup: ComposableAction,
    onUninstall: ComposableAction,
    composer: AppComposer,
    changed: Int
) {
    composer.startRestartGroup(-120977308)
    val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or 0x30 or
        (if (composer.changedInstance(onInstallBase)) 256 else 128) or
        (if (composer.changedInstance(onChangeBase)) 2048 else 1024) or
        (if (composer.changedInstance(onSignIn)) 16384 else 8192) or
        (if (composer.changedInstance(onBackup)) 131072 else 65536) or
        (if (composer.changedInstance(onUninstall)) 1048576 else 524288)
    val resultModifier: UiModifier
    // 599186 is 0x92492, meaning all seven slots report no change and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val root = UiModifierRoot.Instance
        val columnModifier = ComposeModifiers.sectionModifier(root, composer, 54)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(2.0f, true, Preconditions2(10)), Alignments.centerHorizontally, composer, 6)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposeUiHelpers.materializeModifier(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodes.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(NodeSetters.SetMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(NodeSetters.SetLocalMap, composer, localMap)
        NodeUpdater.set(NodeSetters.SetCompositeKeyHash, composer, keyHash)
        NodeUpdater.applyCompositeKeyHash(composer)
        NodeUpdater.set(NodeSetters.SetModifier, composer, materialized)

        composer.startReplaceGroup(478140909)
        val installBase = ActionItem.InstallBase
        composer.startMovableGroup(-1850326208, installBase.key)
        ActionRow(
            LambdaMemo.rememberComposableLambda(-1610537016, ActionItemLeading(installBase, state, 1), composer),
            StringResources.stringResource(installBase.titleRes, composer),
            installBase.icon,
            ComposeModifiers.itemModifier(ClickModifiers.clickable(root, false, null, null, onInstallBase, 15), composer, 48),
            composer,
            6
        )
        composer.end(false)
        composer.end(false)

        composer.startReplaceGroup(478157171)
        val changeBase = ActionItem.ChangeBase
        composer.startMovableGroup(797388157, changeBase.key)
        val leading = LambdaMemo.rememberComposableLambda(-991715457, ActionItemLeading(changeBase, state, 2), composer)
        val title = StringResources.stringResource(changeBase.titleRes, composer)
        val icon = changeBase.icon
        // This masks onChangeBase's slot. A value of 2048 rebuilds both remembered callbacks in
        // the fixed order click, then long click.
        val callbackChanged = dirty and 0x1c00
        var clickValue = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (callbackChanged == 2048 || clickValue === empty) {
            clickValue = BoundCallback(7, onChangeBase)
            composer.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as ComposableAction
        var longClickValue = composer.rememberedValue()
        if (callbackChanged == 2048 || longClickValue === empty) {
            longClickValue = BoundCallback(8, onChangeBase)
            composer.updateRememberedValue(longClickValue)
        }
        ActionRow(
            leading,
            title,
            icon,
            ComposeModifiers.itemModifier(ClickModifiers.combinedClickable(239, onClick, longClickValue as ComposableAction, root, false), composer, 48),
            composer,
            6
        )
        composer.end(false)
        composer.end(false)

        composer.startReplaceGroup(478177305)
        val signIn = ActionItem.SignIn
        composer.startMovableGroup(-2007010588, signIn.key)
        ActionRow(
            LambdaMemo.rememberComposableLambda(-1352175168, ActionItemIcon(signIn, 1), composer),
            StringResources.stringResource(signIn.titleRes, composer),
            signIn.icon,
            ComposeModifiers.itemModifier(ClickModifiers.clickable(root, false, null, null, onSignIn, 15), composer, 48),
            composer,
            6
        )
        composer.end(false)
        composer.end(false)

        composer.startReplaceGroup(478192673)
        val backup = ActionItem.Backup
        composer.startMovableGroup(-516441875, backup.key)
        ActionRow(
            LambdaMemo.rememberComposableLambda(-1712634879, ActionItemIcon(backup, 2), composer),
            StringResources.stringResource(backup.titleRes, composer),
            backup.icon,
            ComposeModifiers.itemModifier(ClickModifiers.clickable(root, false, null, null, onBackup, 15), composer, 48),
            composer,
            6
        )
        composer.end(false)
        composer.end(false)

        composer.startReplaceGroup(478208399)
        val uninstall = ActionItem.Uninstall
        composer.startMovableGroup(974126844, uninstall.key)
        ActionRow(
            LambdaMemo.rememberComposableLambda(-2073094590, ActionItemLeading(uninstall, state, 3), composer),
            StringResources.stringResource(uninstall.titleRes, composer),
            uninstall.icon,
            ComposeModifiers.itemModifier(ClickModifiers.clickable(root, false, null, null, onUninstall, 15), composer, 48),
            composer,
            6
        )
        composer.end(false)
        composer.end(false)
        composer.end(true)
        resultModifier = root
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = BaseSectionRestart(state, resultModifier, onInstallBase, onChangeBase, onSignIn, onBackup, onUninstall, changed)
    }
}

fun ConfirmationDialog(
    onConfirm: ComposableAction,
    onDismissButton: ComposableAction,
    onDismissRequest: ComposableAction,
    composer: AppComposer,
    changed: Int
) {
    composer.startRestartGroup(-1255213724)
    val dirty = changed or (if (composer.changedInstance(onConfirm)) 4 else 2) or
        (if (composer.changedInstance(onDismissButton)) 32 else 16) or
        (if (composer.changedInstance(onDismissRequest)) 256 else 128)
    // 146 is 2+16+128, meaning all three callbacks are unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        StateAndDialogs.alertDialog(
            onDismissRequest,
            LambdaMemo.rememberComposableLambda(1963204524, DialogButtonLambda(12, onConfirm), composer),
            null,
            LambdaMemo.rememberComposableLambda(39954094, DialogButtonLambda(13, onDismissButton), composer),
            DialogLambdas.icon,
            DialogLambdas.title,
            DialogLambdas.text,
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            composer,
            (dirty shr 6) and 0xe or 0x1b6c30,
            0,
            16260
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DialogRestart(onConfirm, onDismissButton, onDismissRequest, changed, 1)
    }
}

/**
 * Resolves a view model created with parameters derived from font, drives a method picker from its
 * state, and shows at most one dialog chosen from the dialog field of its UI state.
 */
fun XiaomiMethodScreen(font: FontSource, method: XiaomiMethod, onBack: ComposableAction, composer: AppComposer, changed: Int) {
    composer.startRestartGroup(1834118645)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(font) else composer.changedInstance(font)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // The method is compared by its ordinal.
        dirty = dirty or (if (composer.changed(method.ordinal)) 32 else 16)
    }
    val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onBack)) 256 else 128) else dirty
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
        val fontChanged = (dirty2 and 0xe) == 4 || ((dirty2 and 8) != 0 && composer.changedInstance(font))
        var parametersValue = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        // The parameters callback is remembered per font and placed into the creation extras, so
        // the view model is built with the current font.
        if (fontChanged || parametersValue === empty) {
            parametersValue = ViewModelParameters(font, 7)
            composer.updateRememberedValue(parametersValue)
        }
        val parameters = parametersValue as ValueCallback
        val resolved = ViewModelResolution.resolveScope(null, composer)
        val koinScope = resolved.first as KoinScopeRef
        val qualifier = (resolved.second as QualifierBox).value
        val scopeParams = (resolved.third as ParametersBox).value
        val owner = ViewModelOwners.current(composer)
        if (owner == null) {
            Preconditions2.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val hasDefaults = owner is DefaultFactoryOwner
        // Owners without defaults contribute EmptyExtras. The extras then receive the parameters
        // and a key derived from the class, qualifier and scope parameters.
        val extras = if (hasDefaults) (owner as DefaultFactoryOwner).getDefaultViewModelCreationExtras() else EmptyExtras.Instance
        val viewModelKey = SharedLambdas.viewModelKey(XiaomiViewModel::class, qualifier, scopeParams)
        val keyedExtras = ExtrasKeys.withKey(ExtrasParameters.withParameters(extras, parameters), viewModelKey)
        val factory: ViewModelFactory?
        if (hasDefaults) {
            composer.startReplaceGroup(998747357)
            factory = ComposeModifiers.viewModelFactory(composer.consume(AndroidLocals.localContext) as Context, (owner as DefaultFactoryOwner).getDefaultViewModelProviderFactory())
            composer.end(false)
        } else {
            composer.startReplaceGroup(998924894)
            composer.end(false)
            factory = null
        }
        val viewModel = koinScope.getViewModelWithExtras(XiaomiViewModel::class, qualifier, scopeParams, factory, keyedExtras, owner, composer, 16777216) as XiaomiViewModel
        val uiState = StateAndDialogs.collectAsState(viewModel.uiState, composer)
        val viewModelChanged = composer.changedInstance(viewModel)
        var handlerValue = composer.rememberedValue()
        if (viewModelChanged || handlerValue === empty) {
            handlerValue = viewModel::handleAction
            composer.updateRememberedValue(handlerValue)
        }
        val handleAction = handlerValue as KFunction<*>
        val backChanged = dirty2 and 0x380
        // The picked callback depends on onBack's slot, where 256 means changed, and on the
        // remembered handler.
        val pickedInvalid = (backChanged == 256) or composer.changed(handleAction)
        var pickedValue = composer.rememberedValue()
        if (pickedInvalid || pickedValue === empty) {
            pickedValue = PickedCallback(onBack, handleAction, 3)
            composer.updateRememberedValue(pickedValue)
        }
        // (dirty2 shr 3) and 0xe moves method's slot from bits 4 to 6 down to bits 1 to 3.
        val picker = MethodPickers.rememberMethodPicker(method, pickedValue as ValueCallback, composer, (dirty2 shr 3) and 0xe)
        val selection = (uiState.value as XiaomiUiState).selection
        // The picker effect is rebuilt when the state holder or picker instance changes, and it is
        // launched keyed on the current selection.
        val effectInvalid = composer.changed(uiState) or composer.changedInstance(picker)
        var effectValue = composer.rememberedValue()
        if (effectInvalid || effectValue === empty) {
            effectValue = PickerEffect(picker, uiState, null, 1)
            composer.updateRememberedValue(effectValue)
        }
        EffectHelpers.launchedEffect(effectValue as PairCallback, composer, selection)
        val dialog = (uiState.value as XiaomiUiState).dialog
        // Each dialog kind uses its own replace group key, so switching kinds replaces the group's
        // contents instead of reusing its remembered slots. NoDialog emits an empty group.
        if (dialog == NoDialog.INSTANCE) {
            composer.startReplaceGroup(1651455769)
            composer.end(false)
        } else if (dialog == LoadingDialog.INSTANCE) {
            composer.startReplaceGroup(1651457125)
            var dismissValue = composer.rememberedValue()
            // The dismiss callback passed to the loading dialog is a NoOpAction created once.
            if (dismissValue === empty) {
                dismissValue = NoOpAction(27)
                composer.updateRememberedValue(dismissValue)
            }
            LoadingDialogs.loadingDialog(null, null, dismissValue as ComposableAction, composer, 384, 3)
            composer.end(false)
        } else if (dialog is ErrorDialog) {
            composer.startReplaceGroup(1651458970)
            // onBack's slot is passed unshifted as backChanged.
            LayoutHelpers.errorContent(dialog.message, null, onBack, composer, backChanged, 2)
            composer.end(false)
        } else if (dialog is MethodSelectDialog) {
            composer.startReplaceGroup(1651463820)
            val handlerChanged = composer.changed(handleAction)
            var selectValue = composer.rememberedValue()
            if (handlerChanged || selectValue === empty) {
                selectValue = ActionForwarder(handleAction, 20)
                composer.updateRememberedValue(selectValue)
            }
            // (dirty2 shr 6) and 0xe moves onBack's slot to bits 1 to 3 for MethodSelector's first
            // parameter.
            MethodSelector(onBack, selectValue as ValueCallback, composer, (dirty2 shr 6) and 0xe)
            composer.end(false)
        } else if (dialog is MtzApplyDialog) {
            composer.startReplaceGroup(-343971551)
            val message = StringResources.formattedStringResource(R.string.xiaomi_method_mtz_apply_msg, arrayOf<Any?>(dialog.target.title), composer)
            // This lambda captures the dialog, so it is rebuilt when the dialog instance changes
            // as well as when the handler changes.
            val confirmInvalid = composer.changed(handleAction) or composer.changedInstance(dialog)
            var confirmValue = composer.rememberedValue()
            if (confirmInvalid || confirmValue === empty) {
                confirmValue = ApplyConfirmLambda(handleAction, dialog, 0)
                composer.updateRememberedValue(confirmValue)
            }
            ConfirmDialogs.confirmDialog(onBack, message, confirmValue as ComposableAction, null, null, composer, (dirty2 shr 6) and 0xe, 24)
            composer.end(false)
        } else if (dialog is FontApplyDialog) {
            composer.startReplaceGroup(-343662450)
            val message = StringResources.formattedStringResource(R.string.xiaomi_method_font_apply_msg, arrayOf<Any?>(dialog.target.title), composer)
            // The font and theme branches use ApplyActionLambda without the dialog, so only a
            // handler change rebuilds them.
            val handlerChanged = composer.changed(handleAction)
            var confirmValue = composer.rememberedValue()
            if (handlerChanged || confirmValue === empty) {
                confirmValue = ApplyActionLambda(handleAction, 6)
                composer.updateRememberedValue(confirmValue)
            }
            ConfirmDialogs.confirmDialog(onBack, message, confirmValue as ComposableAction, null, null, composer, (dirty2 shr 6) and 0xe, 24)
            composer.end(false)
        } else if (dialog is ThemeApplyDialog) {
            composer.startReplaceGroup(-343364788)
            val message = StringResources.formattedStringResource(R.string.xiaomi_method_theme_apply_msg, arrayOf<Any?>(dialog.target.title), composer)
            val handlerChanged = composer.changed(handleAction)
            var confirmValue = composer.rememberedValue()
            if (handlerChanged || confirmValue === empty) {
                confirmValue = ApplyActionLambda(handleAction, 7)
                composer.updateRememberedValue(confirmValue)
            }
            ConfirmDialogs.confirmDialog(onBack, message, confirmValue as ComposableAction, null, null, composer, (dirty2 shr 6) and 0xe, 24)
            composer.end(false)
        } else {
            if (dialog !is FontPackApplyDialog) {
                // Any dialog type outside the listed ones raises the error from
                // ComposeErrors.invalidGroup.
                throw ComposeErrors.invalidGroup(composer, 1651454953, false)
            }
            composer.startReplaceGroup(-343056927)
            // The font-pack branch reuses the font apply message and formats it with displayName
            // instead of title.
            val message = StringResources.formattedStringResource(R.string.xiaomi_method_font_apply_msg, arrayOf<Any?>(dialog.target.displayName), composer)
            val confirmInvalid = composer.changed(handleAction) or composer.changedInstance(dialog)
            var confirmValue = composer.rememberedValue()
            if (confirmInvalid || confirmValue === empty) {
                confirmValue = ApplyConfirmLambda(handleAction, dialog, 1)
                composer.updateRememberedValue(confirmValue)
            }
            ConfirmDialogs.confirmDialog(onBack, message, confirmValue as ComposableAction, null, null, composer, (dirty2 shr 6) and 0xe, 24)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = XiaomiScreenRestart(font, method, onBack, changed, 3)
    }
}

fun MethodSelector(onDismiss: ComposableAction, onSelect: ValueCallback, composer: AppComposer, changed: Int) {
    composer.startRestartGroup(-1183366957)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val options = XiaomiMethodOptions.all
        // Masks onSelect's slot. A value of 32 means a new callback, which rebuilds the select
        // forwarder.
        val selectChanged = (dirty and 0x70) == 32
        var selectValue = composer.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (selectChanged || selectValue === empty) {
            selectValue = SelectForwarder(29, onSelect)
            composer.updateRememberedValue(selectValue)
        }
        val onItemSelected = selectValue as ValueCallback
        // keyOf and iconOf are created again on every composition, while titleOf and the subtitle
        // lambda are remembered once.
        val keyOf = OptionKeyLambda(4)
        var titleValue = composer.rememberedValue()
        if (titleValue === empty) {
            titleValue = OptionTextLambda(2)
            composer.updateRememberedValue(titleValue)
        }
        val titleOf = titleValue as ValueCallback
        val iconOf = OptionKeyLambda(3)
        var subtitleValue = composer.rememberedValue()
        if (subtitleValue === empty) {
            subtitleValue = OptionTextLambda(3)
            composer.updateRememberedValue(subtitleValue)
        }
        // (dirty shl 3) and 0x70 moves onDismiss's slot from bits 1 to 3 up to bits 4 to 6, the
        // slot of optionSheet's second parameter.
        OptionSheets.optionSheet(options, onDismiss, onItemSelected, keyOf, null, titleOf, null, iconOf, subtitleValue as ValueCallback, composer, (dirty shl 3) and 0x70 or 0x6030000, 80)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = MethodSelectorRestart(onDismiss, onSelect, changed, 8)
    }
}
