/*
 * Holds shared tables of styleable attribute IDs, one IntArray per widget or behaviour kind, plus
 * two helpers that copy a Collection into an array and a class whose interface methods are
 * one-line adapters. Each table has the shape that Android's obtainStyledAttributes takes, and a
 * position in a table becomes the index used to read that attribute from the returned TypedArray.
 * In every table that mixes both kinds, framework android.R.attr IDs come before the app's own
 * attributes. Everything lives in the companion object, so each field is created once, when the
 * class is first initialised, and then shared by every caller. The copy helpers take a starting
 * capacity from the collection's reported size and then trust the iterator, growing or trimming
 * the buffer when the two disagree.
 */
package app.styles

import cleanup.Cleanup
import engine.FlagEngine
import flags.FlagRegistry
import flags.FlagSet
import flags.FlagsResolver
import org.json.JSONObject
import support.DefaultHelper
import support.Helper
import support.Holder
import support.JsonWrapper
import support.Releasable
import support.WrappedJson
import java.util.Arrays

/**
 * Implements JsonWrapper, Releasable, Holder and FlagsResolver but declares no properties of its
 * own, so every instance behaves identically and holds nothing between calls.
 */
class ViewStyleables : JsonWrapper, Releasable, Holder, FlagsResolver {
    /**
     * Reaches FlagEngine.shared, asks it for a session and returns that session's flags. The
     * declared return type is Any, so callers must cast the value to whatever flags() actually
     * produces.
     */
    override fun resolveFlags(): Any {
        // Loads the flag registry before resolving.
        val flagSet: FlagSet = FlagRegistry.defaultSet
        // A session is requested on every call and nothing is cached in this class, so the result
        // always reflects the shared engine's state at the moment of the call.
        return FlagEngine.shared.session().flags()
    }

    /**
     * Builds a new WrappedJson around the given object on each call and stores nothing, so two
     * calls with the same JSONObject give two distinct wrapper objects.
     */
    override fun wrapJson(
        json: JSONObject
    ): Any {
        return WrappedJson(
            json
        )
    }

    /**
     * Requires obj to implement Cleanup. The unchecked cast throws ClassCastException for anything
     * else, and in that case cleanUp is never reached.
     */
    override fun release(obj: Any) {
        (obj as Cleanup).cleanUp()
    }

    /**
     * Companion members are initialised once, in declaration order, when the class is first used.
     * Every array and instance below is therefore a single object seen by all callers, and writes
     * into any IntArray change that table for every reader.
     */
    companion object {
        @JvmField
        var instance: ViewStyleables? = null
        /**
         * Zero-length array returned by collectionToArray for empty results. Because it has no
         * slots, handing the same object to many callers cannot let one caller's writes reach
         * another.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any?>(0)
        /**
         * Built once with argument 0 when the companion initialises and then shared by every
         * reader of the field.
         */
        @JvmField
        val defaultHelper = DefaultHelper(0)
        @JvmField
        val helper = Helper()
        /**
         * Three separate ViewStyleables objects are built during class initialisation. The class
         * has no state, so the three behave the same and differ only under identity comparison
         * (===).
         */
        @JvmField
        val DEFAULT_INSTANCE = ViewStyleables()
        @JvmField
        val SHARED_INSTANCE = ViewStyleables()
        @JvmField
        val THIRD_INSTANCE = ViewStyleables()

        /**
         * Entry order is the contract. obtainStyledAttributes with this table yields a TypedArray
         * in which index 0 is the framework background, 1 is touchscreenBlocksFocus, 2 is
         * keyboardNavigationCluster and 3 is the app's elevation. Inserting or reordering an ID
         * shifts every later index that readers rely on.
         */
        @JvmField
        val AppBarLayout = intArrayOf(
            android.R.attr.background,
            android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.elevation,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.expanded,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.liftOnScroll,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.liftOnScrollTargetViewId,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.statusBarForeground
        )
        /**
         * Holds three app-only scroll attributes at indexes 0 to 2: scrollEffect, scrollFlags and
         * scrollInterpolator. There are no framework IDs in this table.
         */
        @JvmField
        val AppBarLayoutLayoutParams = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.layout_scrollEffect,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.layout_scrollFlags,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.layout_scrollInterpolator
        )
        /**
         * Holds twelve app attributes. backgroundColor is read from index 0, number from 9 and
         * verticalOffsetWithText from 11. Each offset has a plain entry and a WithText entry side
         * by side: horizontal at 6 and 7, vertical at 10 and 11.
         */
        @JvmField
        val Badge = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.badgeGravity,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.badgeRadius,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.badgeTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.badgeWidePadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.badgeWithTextRadius,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.horizontalOffset,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.horizontalOffsetWithText,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.maxCharacterCount,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.number,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.verticalOffset,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.verticalOffsetWithText
        )
        /**
         * Holds two entries: the framework minHeight at index 0 and the app's
         * itemHorizontalTranslationEnabled at 1.
         */
        @JvmField
        val ItemTranslation = intArrayOf(
            android.R.attr.minHeight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemHorizontalTranslationEnabled
        )
        /**
         * Holds twenty-two entries. Index 2 is the framework elevation, which is a different ID
         * from the app elevation used in AppBarLayout and MaterialButton, so code reading this
         * table must use index 2. The system-window-inset flags occupy 13 to 19, and
         * shapeAppearance and its overlay close the table at 20 and 21.
         */
        @JvmField
        val BottomSheet = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_draggable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_expandedOffset,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_fitToContents,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_halfExpandedRatio,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_hideable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_peekHeight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_saveFlags,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_skipCollapsed,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.gestureInsetBottomIgnored,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.marginLeftSystemWindowInsets,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.marginRightSystemWindowInsets,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.marginTopSystemWindowInsets,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.paddingBottomSystemWindowInsets,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.paddingLeftSystemWindowInsets,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.paddingRightSystemWindowInsets,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.paddingTopSystemWindowInsets,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearanceOverlay
        )
        /**
         * Holds forty-two entries. The first seven come from the framework, from textAppearance at
         * 0 to checkable at 6. The app attributes then run from checkedIcon at 7 to
         * textStartPadding at 41. The checkable flag (6) and the four checkedIcon entries (7 to
         * 10) are separate IDs and are read separately.
         */
        @JvmField
        val Chip = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.checkedIcon,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.checkedIconEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.checkedIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.checkedIconVisible,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipBackgroundColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipCornerRadius,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipEndPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipIcon,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipIconEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipIconSize,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipIconVisible,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipMinHeight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipMinTouchTargetSize,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipStartPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipStrokeColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipStrokeWidth,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipSurfaceColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.closeIcon,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.closeIconEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.closeIconEndPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.closeIconSize,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.closeIconStartPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.closeIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.closeIconVisible,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.ensureMinTouchTargetSize,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.hideMotionSpec,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.iconEndPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.iconStartPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.rippleColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearanceOverlay,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.showMotionSpec,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.textEndPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.textStartPadding
        )
        /**
         * Holds seven app attributes. selectionRequired is at index 4 here but at 1 in
         * MaterialButtonToggleGroup, so an index that is valid for one table must not be reused
         * with the other.
         */
        @JvmField
        val ChipGroup = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.checkedChip,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipSpacing,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipSpacingHorizontal,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.chipSpacingVertical,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.selectionRequired,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.singleLine,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.singleSelection
        )
        /**
         * Holds two colour attributes: the face background at index 0 and the number text colour
         * at 1.
         */
        @JvmField
        val ClockFace = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.clockFaceBackgroundColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.clockNumberTextColor
        )
        /**
         * materialCircleRadius is at index 1 here but at index 0 in the one-entry CircleRadius
         * table, so the index depends on which table was passed to obtainStyledAttributes.
         */
        @JvmField
        val ClockHand = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.clockHandColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.materialCircleRadius,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.selectorSize
        )
        /**
         * behavior_autoHide is at index 0 both here and in FloatingActionButtonAutoHide, so code
         * that reads only that attribute uses the same index with either table.
         * behavior_autoShrink exists only here, at index 1.
         */
        @JvmField
        val FloatingActionButtonBehavior = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_autoHide,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_autoShrink
        )
        /**
         * Single-entry table: the TypedArray it produces has length 1, and index 0 is the only
         * valid read.
         */
        @JvmField
        val FloatingActionButtonAutoHide = intArrayOf(com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_autoHide)
        /**
         * Holds itemSpacing at index 0 and lineSpacing at index 1.
         */
        @JvmField
        val Flow = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemSpacing,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.lineSpacing
        )
        /**
         * The framework foreground and foregroundGravity sit at indexes 0 and 1, ahead of the
         * app's foregroundInsidePadding at 2.
         */
        @JvmField
        val ForegroundLayout = intArrayOf(
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.foregroundInsidePadding
        )
        /**
         * Holds the framework inputType at index 0, then the app's simpleItemLayout at 1 and
         * simpleItems at 2.
         */
        @JvmField
        val SimpleSpinner = intArrayOf(
            android.R.attr.inputType,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.simpleItemLayout,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.simpleItems
        )
        /**
         * Holds twenty-one entries. The four framework insets sit at 1 to 4 in the order left,
         * right, top, bottom. ItemShape has the same four in the same order at 0 to 3, so their
         * indexes differ by one between the two tables. The app's backgroundTint is at 6, and
         * strokeWidth closes the table at 20.
         */
        @JvmField
        val MaterialButton = intArrayOf(
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerRadius,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.elevation,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.icon,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.iconGravity,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.iconPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.iconSize,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.iconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.iconTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.rippleColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearanceOverlay,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.strokeColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.strokeWidth
        )
        /**
         * Holds three app attributes: checkedButton at 0, selectionRequired at 1 and
         * singleSelection at 2.
         */
        @JvmField
        val MaterialButtonToggleGroup = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.checkedButton,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.selectionRequired,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.singleSelection
        )
        /**
         * Holds the framework windowFullscreen at index 0, followed by nine app attributes. The
         * four day styles sit at 1 to 4, nestedScrollable at 5, rangeFillColor at 6 and the three
         * year styles at 7 to 9.
         */
        @JvmField
        val MaterialCalendar = intArrayOf(
            android.R.attr.windowFullscreen,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.dayInvalidStyle,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.daySelectedStyle,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.dayStyle,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.dayTodayStyle,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.nestedScrollable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.rangeFillColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.yearSelectedStyle,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.yearStyle,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.yearTodayStyle
        )
        /**
         * Holds ten entries: the framework insets at 0 to 3, then item fill colour, shape
         * appearance, shape overlay, stroke colour, stroke width and text colour at 4 to 9.
         */
        @JvmField
        val ItemShape = intArrayOf(
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemFillColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemShapeAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemShapeAppearanceOverlay,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemStrokeColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemStrokeWidth,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemTextColor
        )
        /**
         * buttonTint is at index 0 here and in MaterialCompoundButton. useMaterialThemeColors is
         * at 2 here but at 1 there, because centerIfNoTextEnabled sits between the two in this
         * table.
         */
        @JvmField
        val CompoundButton = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.buttonTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.centerIfNoTextEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.useMaterialThemeColors
        )
        @JvmField
        val MaterialCompoundButton = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.buttonTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.useMaterialThemeColors
        )
        /**
         * Holds shapeAppearance at 0 and its overlay at 1. The same pair appears in other tables
         * at other positions, for example 20 and 21 in BottomSheet, so indexes cannot be shared
         * across tables.
         */
        @JvmField
        val ShapeableImage = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearanceOverlay
        )
        /**
         * Carries two different lineHeight IDs: the framework one at index 1 and the app's at 2. A
         * reader can check each through its own index. letterSpacing is at index 0.
         */
        @JvmField
        val TextLineHeight = intArrayOf(
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.lineHeight
        )
        /**
         * Has the same layout as TextLineHeight except that index 0 is textAppearance instead of
         * letterSpacing, so the two lineHeight indexes (1 and 2) match between the tables.
         */
        @JvmField
        val TextAppearanceLineHeight = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.lineHeight
        )
        /**
         * Holds five app attributes for logo, navigation icon tint and title centring, at indexes
         * 0 to 4 in the listed order.
         */
        @JvmField
        val Toolbar = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.logoAdjustViewBounds,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.logoScaleType,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.navigationIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.subtitleCentered,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.titleCentered
        )
        /**
         * Holds the framework height, width and color at indexes 0 to 2, followed by the app's
         * marginHorizontal at 3 and shapeAppearance at 4.
         */
        @JvmField
        val Divider = intArrayOf(
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.color,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.marginHorizontal,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearance
        )
        /**
         * Holds fourteen app attributes, from backgroundTint at 0 to menu at 13. The active and
         * inactive item text appearances are adjacent at 9 and 10.
         */
        @JvmField
        val BottomNavigation = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.elevation,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemActiveIndicatorStyle,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemBackground,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemIconSize,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemPaddingBottom,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemPaddingTop,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemRippleColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemTextAppearanceActive,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemTextAppearanceInactive,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.itemTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.labelVisibilityMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.menu
        )
        /**
         * Single-entry table, so only index 0 is readable from the resulting TypedArray.
         */
        @JvmField
        val CircleRadius = intArrayOf(com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.materialCircleRadius)
        /**
         * Single-entry table holding behavior_overlapTop at index 0.
         */
        @JvmField
        val OverlapTop = intArrayOf(com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.behavior_overlapTop)
        /**
         * cornerFamily at 0 applies to every corner, and the four per-corner family entries follow
         * at 1 to 4. cornerSize at 5 is followed likewise by its per-corner entries at 6 to 9.
         * Both groups run bottom-left, bottom-right, top-left, top-right.
         */
        @JvmField
        val ShapeAppearanceCorners = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerFamily,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerFamilyBottomLeft,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerFamilyBottomRight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerFamilyTopLeft,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerFamilyTopRight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerSize,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerSizeBottomLeft,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerSizeBottomRight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerSizeTopLeft,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.cornerSizeTopRight
        )
        /**
         * Holds eight entries: the framework maxWidth at 0, then the app's alpha, animation, tint,
         * elevation and inline-width attributes at 1 to 7. The app's elevation is at index 6.
         */
        @JvmField
        val Snackbar = intArrayOf(
            android.R.attr.maxWidth,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.actionTextColorAlpha,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.animationMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundOverlayColorAlpha,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.backgroundTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.elevation,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.maxActionInlineWidth
        )
        /**
         * Holds twenty-six app attributes and no framework ones. The tabIndicator group spans 5 to
         * 11 and the five padding entries span 16 to 20, so tabMode is at 15 and
         * tabUnboundedRipple, the last entry, is at 25.
         */
        @JvmField
        val TabLayout = intArrayOf(
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabBackground,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabContentStart,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabGravity,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIconTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIndicator,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIndicatorAnimationDuration,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIndicatorAnimationMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIndicatorColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIndicatorFullWidth,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIndicatorGravity,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabIndicatorHeight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabInlineLabel,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabMaxWidth,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabMinWidth,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabPadding,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabPaddingBottom,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabPaddingEnd,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabPaddingStart,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabPaddingTop,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabRippleColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabSelectedTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.tabUnboundedRipple
        )
        /**
         * Holds sixteen entries: twelve framework attributes (textSize at 0 through textFontWeight
         * at 11), then the app's fontFamily, fontVariationSettings, textAllCaps and textLocale at
         * 12 to 15. fontFamily therefore appears twice, the framework ID at 10 and the app ID at
         * 12.
         */
        @JvmField
        val TextAppearance = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.fontFamily,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.fontVariationSettings,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.textAllCaps,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.textLocale
        )
        /**
         * Single-entry table, so the only valid index is 0.
         */
        @JvmField
        val TextInputLayoutFocus = intArrayOf(com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.textInputLayoutFocusedRectEnabled)
        /**
         * This is the largest table, with sixty-seven entries. The seven framework attributes come
         * first: enabled 0, textColorHint 1, maxWidth 2, minWidth 3, hint 4, maxEms 5 and minEms
         * 6. The app attributes then start at boxBackgroundColor (7), put the hint group at 42 to
         * 45 and end with suffixTextColor at 66. Any edit near the front shifts dozens of indexes.
         */
        @JvmField
        val TextInputLayout = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxBackgroundColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxBackgroundMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxCollapsedPaddingTop,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxCornerRadiusBottomEnd,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxCornerRadiusBottomStart,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxCornerRadiusTopEnd,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxCornerRadiusTopStart,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxStrokeColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxStrokeErrorColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxStrokeWidth,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.boxStrokeWidthFocused,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.counterEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.counterMaxLength,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.counterOverflowTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.counterOverflowTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.counterTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.counterTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.endIconCheckable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.endIconContentDescription,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.endIconDrawable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.endIconMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.endIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.endIconTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.errorContentDescription,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.errorEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.errorIconDrawable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.errorIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.errorIconTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.errorTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.errorTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.expandedHintEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.helperText,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.helperTextEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.helperTextTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.helperTextTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.hintAnimationEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.hintEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.hintTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.hintTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.passwordToggleContentDescription,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.passwordToggleDrawable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.passwordToggleEnabled,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.passwordToggleTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.passwordToggleTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.placeholderText,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.placeholderTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.placeholderTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.prefixText,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.prefixTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.prefixTextColor,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.shapeAppearanceOverlay,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.startIconCheckable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.startIconContentDescription,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.startIconDrawable,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.startIconTint,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.startIconTintMode,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.suffixText,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.suffixTextAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.suffixTextColor
        )
        /**
         * Holds the framework textAppearance at index 0, then the app's enforceMaterialTheme and
         * enforceTextAppearance at 1 and 2. textAppearance is also at index 0 in Chip and
         * TextAppearanceLineHeight.
         */
        @JvmField
        val MaterialTextAppearance = intArrayOf(
            android.R.attr.textAppearance,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.enforceMaterialTheme,
            com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R.attr.enforceTextAppearance
        )

        // Copies the collection into a new array, growing it by about 1.5x
        // whenever the iterator yields more elements than the reported size.
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // The reported size is only a starting capacity. The final length is set by how many
            // elements the iterator actually yields.
            val size = collection.size
            // A size of 0 skips iteration altogether and returns the shared EMPTY_ARRAY, even if
            // the iterator would have produced elements.
            if (size != 0) {
                val iterator = collection.iterator()
                // A non-zero size whose iterator is already exhausted also falls through to
                // EMPTY_ARRAY.
                if (iterator.hasNext()) {
                    // The buffer starts at exactly the reported size, so when size and iteration
                    // agree, the loop returns this same array with no copy at all.
                    var result = arrayOfNulls<Any?>(size)
                    var i = 0
                    while (true) {
                        // next is the number of elements stored once this step's store is done. It
                        // also serves as the length to trim to.
                        val next = i + 1
                        result[i] = iterator.next()
                        // The buffer is full. Trace with a reported size of 2 and five elements:
                        // after the second store, next is 2 and the buffer grows to 3. After the
                        // third store it grows to 5. After the fifth store the iterator is empty,
                        // so the length-5 buffer is returned unchanged.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows the buffer by about half again: next 4 gives 13 ushr 1 = 6,
                            // next 2 gives 3 and next 1 gives 2. Using ushr rather than a signed
                            // shift keeps the result positive when next * 3 + 1 passes
                            // Int.MAX_VALUE but still fits in 32 unsigned bits.
                            var newSize = (next * 3 + 1) ushr 1
                            // This is true only once next * 3 + 1 wraps past 2^32. Example: next
                            // 1500000000 gives 4500000001, which wraps to 205032705, and ushr 1
                            // makes 102516352. That is no larger than next, so the size jumps
                            // straight to the cap instead.
                            if (newSize <= next) {
                                // When next has already reached the cap, the buffer cannot grow
                                // any further, so the method throws OutOfMemoryError instead of
                                // copying.
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            // Arrays.copyOf keeps the stored elements in place and fills the added
                            // slots with null; the next iteration writes into the first of them.
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            return Arrays.copyOf(result, next)
                        }
                        // i advances only after every check, so it always indexes the next free
                        // slot.
                        i = next
                    }
                }
            }
            // Every empty outcome returns this one shared object, so callers see the same
            // reference each time.
            return EMPTY_ARRAY
        }

        // Fills the given array when it is large enough (null-terminating it if there is room left),
        // otherwise allocates one of the same component type.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // As in collectionToArray, the reported size only decides the starting buffer, and the
            // iterator decides how many elements are stored.
            val size = collection.size
            var i = 0
            // Empty collection: the caller's array itself is returned. Slot 0 is set to null if
            // the array has any slots, and nothing else in it is touched.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is reused when the reported size fits in it. Its runtime
                    // component type still applies, so storing an element that type rejects throws
                    // ArrayStoreException.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Reflection allocates a new array of exactly the reported size with the
                        // caller's component type, so a String-typed input yields a String-typed
                        // result. On this path the caller's array is never written.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        // Full buffer: when the iterator is done, it is returned directly. That
                        // can be the caller's own array if the size equals its length. Otherwise
                        // the buffer grows by the same rule as in collectionToArray.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            // Growth copies into a fresh array of the same runtime type. From then
                            // on the caller's array keeps only the elements stored before growth,
                            // and it is not the array returned.
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The result is still the caller's array, which was longer than
                            // needed; next is below its length here, so the write stays in bounds.
                            // Example: length 5 and three elements put the elements in slots 0 to
                            // 2, set slot 3 to null and leave slot 4 as it was.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            // A buffer this method allocated is trimmed to the stored count
                            // instead of being null-marked.
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                // Non-zero size but no elements at all: handled the same way as the
                // empty-collection case above.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            // Reached only through the empty-collection or already-exhausted-iterator paths, and
            // always returns the caller's array itself.
            return array
        }
    }
}
