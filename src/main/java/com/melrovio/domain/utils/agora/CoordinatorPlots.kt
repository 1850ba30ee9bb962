/*
 * Keeps one PlotByUserBuilder per call participant in list and gives each a screen rectangle (a
 * TypeCell) based on the call type, the number of participants and the pinned user. addItem,
 * pinItem and toResetPin each change state and then run initUI. initUI picks a layout routine by
 * the runtime type of typeCall, then posts list to agoraCallback.changeStatePlot on the main
 * thread. typeCall and agoraCallback are lateinit and must be set before any of those calls.
 * setMembersInfo and ownerUserId should be set before addItem so that names and the owner flag
 * come out right.
 */
package com.melrovio.domain.utils.agora

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue

import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.domain.utils.dpToPixSize

import java.util.ConcurrentModificationException

class CoordinatorPlots(val context: Context) {
    /**
     * Participant plots in insertion order, and that order decides grid positions; addItem
     * replaces an entry with the same userId in place rather than adding a second one.
     */
    val list = ArrayList<PlotByUserBuilder>()
    /**
     * Name source for addItem, matched by id; a missing member gets the literal placeholder name
     * instead.
     */
    private val membersInfo = ArrayList<UserModelShort>()
    private val displayWidth: Int
    private var displayHeightOriginal = 0
    private var displayHeight = 0
    /**
     * Chooses the layout in initUI; a type that matches none of the three checked subclasses gets
     * no layout change, but the list is still posted.
     */
    lateinit var typeCall: BaseTypeCall
    /**
     * Id of the local user; it sets the owner flag on plots, and in the regular layout it moves
     * that user into the small OwnerUser overlay.
     */
    var ownerUserId = 0
    /**
     * 0 means no pin; it is compared against userId in initUIByTypeRegular and initUIByAnyItems.
     */
    private var pinUserId = 0
    /**
     * Gap in pixels around and between cells, used by every layout formula below.
     */
    private var marginDefault = 0
    lateinit var agoraCallback: AgoraCallback

    init {
        // Width and both heights come from Resources.getSystem(), so they describe the whole
        // physical display, not the context's window.
        displayWidth = Resources.getSystem().displayMetrics.widthPixels
        var statusBarHeight = 0
        // The status bar height is looked up by its platform dimen name; if no such resource
        // exists the id is 0 and the height stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        var actionBarHeight = 0
        val tv = TypedValue()
        // Resolves the theme's action bar size; if the attribute is missing, actionBarHeight stays
        // 0.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                tv.data,
                context.resources.displayMetrics
            )
        }
        // Only the stream-audience layout uses this height without the bars; for example, a 2400
        // px screen with a 63 px status bar and a 147 px action bar gives 2190.
        displayHeightOriginal =
            Resources.getSystem().displayMetrics.heightPixels - statusBarHeight - actionBarHeight
        // The full screen height, used by the broadcaster and regular layouts.
        displayHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Copies into the private list, so later changes to the caller's collection don't affect
     * lookups; it does not re-layout, so names change only on the next addItem.
     */
    fun setMembersInfo(value: List<UserModelShort>) {
        membersInfo.clear()
        membersInfo.addAll(value)
    }

    /**
     * Clears without calling initUI, so the callback hears nothing until the next addItem or pin
     * change.
     */
    fun resetList() {
        list.clear()
    }

    /**
     * Merges an update: a new userId is appended, while an existing one is rebuilt from the stored
     * entry at its old index, with the owner flag and name refreshed and only the non-null states
     * of value applied.
     */
    fun addItem(value: PlotByUserBuilder) {
        value.Builder().setOwnerUser(value.userId == ownerUserId).setUserName(
            membersInfo.firstOrNull { me -> me.id == value.userId }?.fullName
                ?: "Пользователь"
        ).build()
        // Entries are matched by userId only.
        val builder = list.firstOrNull { it.userId == value.userId }
        if (builder == null) {
            list.add(value)
        } else {
            // The index is kept so the rebuilt entry goes back in the same place and the cell
            // order stays stable.
            val index = list.indexOf(builder)
            list.removeAt(index)
            val builderTemp = builder.Builder()
                .setOwnerUser(value.userId == ownerUserId)
                .setUserName(
                    membersInfo.firstOrNull { me -> me.id == value.userId }?.fullName
                        ?: "Пользователь"
                )
            // Each state is copied only when the update carries it; for example, an update with
            // only stateAudio sets nothing else on the stored entry's Builder.
            if (value.stateAudio != null) {
                builderTemp.setStateAudio(value.stateAudio)
            }
            if (value.stateVideo != null) {
                builderTemp.setStateVideo(value.stateVideo)
            }
            if (value.stateCall != null) {
                builderTemp.setStateCall(value.stateCall!!)
            }
            if (value.stateTimeCall != null) {
                builderTemp.setStateTimeCall(value.stateTimeCall!!)
            }
            if (value.stateContinuationConsultation != null) {
                builderTemp.setStateContinuationConsultation(value.stateContinuationConsultation)
            }
            list.add(index, builderTemp.build())
        }
        // Every addItem re-runs the full layout and notifies the callback.
        initUI()
    }

    /**
     * In the regular layout the pin takes effect only if this user's plot is Joining or Active,
     * because the lookup runs over listValid.
     */
    fun pinItem(userId: Int) {
        pinUserId = userId
        initUI()
    }

    fun toResetPin() {
        pinUserId = 0
        initUI()
    }

    /**
     * The layout routines run on the calling thread, and only the notification is posted to the
     * main looper, so list can be changed again before the callback runs.
     */
    private fun initUI() {
        if (typeCall is TypeRegular) {
            initUIByTypeRegular()
        } else if (typeCall is TypeStreamAudience) {
            initUIByTypeStreamAudience(typeCall._consultant.id)
        } else if (typeCall is TypeStreamBroadcaster) {
            initUIByTypeStreamBroadcaster(typeCall._consultant.id)
        }
        // The callback receives the live list instance, not a snapshot, which is how a change made
        // meanwhile can surface during its traversal.
        Handler(Looper.getMainLooper()).post {
            try {
                agoraCallback.changeStatePlot(list)
            } catch (e: ConcurrentModificationException) {
                // Список может меняться во время обхода; такое обновление пропускается
            }
        }
    }

    /**
     * The audience sees only the consultant. If no plot exists for that id, a Joining placeholder
     * is appended. An Active plot gets a StreamBroadcaster cell, and any other state is reset to
     * Joining with the empty cell. Each cell starts at x = margin, y = 0 and fills the width and
     * the bar-free height minus two margins.
     */
    private fun initUIByTypeStreamAudience(consultantUserId: Int) {
        val consultantPlotByUser = list.filter { it.userId == consultantUserId }
        if (consultantPlotByUser.isEmpty()) {
            val builderResult = PlotByUserBuilder.newBuilder()
                .setStateCall(StateCall.Joining)
                .setUserId(consultantUserId)
                .setTypeCell(
                    TypeCell.StreamBroadcasterEmpty(
                        marginDefault,
                        0,
                        displayWidth - marginDefault * 2,
                        displayHeightOriginal - marginDefault * 2
                    )
                ).build()
            list.add(builderResult)
        } else {
            when (consultantPlotByUser.first().stateCall) {
                is StateCall.Active -> {
                    consultantPlotByUser.first().Builder()
                        .setUserId(consultantUserId)
                        .setTypeCell(
                            TypeCell.StreamBroadcaster(
                                marginDefault,
                                0,
                                displayWidth - marginDefault * 2,
                                displayHeightOriginal - marginDefault * 2
                            )
                        ).build()
                }
                else -> {
                    consultantPlotByUser.first().Builder()
                        .setStateCall(StateCall.Joining)
                        .setUserId(consultantUserId)
                        .setTypeCell(
                            TypeCell.StreamBroadcasterEmpty(
                                marginDefault,
                                0,
                                displayWidth - marginDefault * 2,
                                displayHeightOriginal - marginDefault * 2
                            )
                        ).build()
                }
            }
        }
    }

    /**
     * Sizes only the consultant's plot, using the full height with the bars included; if no plot
     * exists for that id, nothing is created, unlike the audience path.
     */
    private fun initUIByTypeStreamBroadcaster(consultantUserId: Int) {
        val consultantPlotByUser = list.firstOrNull { it.userId == consultantUserId }
        consultantPlotByUser?.Builder()
            ?.setTypeCell(
                TypeCell.StreamBroadcaster(
                    marginDefault,
                    0,
                    displayWidth - marginDefault * 2,
                    displayHeight - marginDefault * 2
                )
            )
            ?.build()
    }

    /**
     * Only Joining or Active plots are laid out, and the rest keep their old cells. Without a pin,
     * one plot fills the screen. Two plots stack in halves, or the owner floats over a full-screen
     * peer. Three plots stack as squares, or the owner floats over two halves. Larger counts, and
     * 0, go to the grid. With a pin, the pinned plot sits on top and the others form a grid under
     * it.
     */
    private fun initUIByTypeRegular() {
        val listValid = list.filter {
            it.stateCall == StateCall.Joining || it.stateCall == StateCall.Active
        }
        val plotPined = listValid.firstOrNull { it.userId == pinUserId }
        if (plotPined == null) {
            // The owner overlay is 120x150 dp, 16 dp from the right edge and 32 dp down; if
            // dpToPixSize gives 3 px per dp on a 1080 px wide screen, x = 1080 - 48 - 360 = 672.
            val typeCellOwner =
                TypeCell.OwnerUser(
                    displayWidth - context.dpToPixSize(
                        16f
                    ) - context.dpToPixSize(120f),
                    context.dpToPixSize(32f),
                    context.dpToPixSize(120f),
                    context.dpToPixSize(150f)
                )
            val plotOwner = listValid.firstOrNull { it.userId == ownerUserId }
            // An empty listValid reaches the else branch, and the grid then has nothing to place.
            when (listValid.size) {
                1 -> {
                    listValid[0].Builder().setTypeCell(
                        TypeCell.Regular2(
                            marginDefault,
                            0,
                            displayWidth - marginDefault * 2,
                            displayHeight - marginDefault * 2
                        )
                    ).build()
                }

                2 -> {
                    if (plotOwner == null) {
                        // Two peers split the height; with a height of 2000 and a margin of 20,
                        // each is 2000/2 - 30 = 970 tall, with the second at y 990, leaving a 20
                        // px gap.
                        listValid[0].Builder().setTypeCell(
                            TypeCell.Regular1(
                                marginDefault,
                                0,
                                displayWidth - marginDefault * 2,
                                displayHeight / 2 - marginDefault * 3 / 2
                            )
                        ).build()
                        listValid[1].Builder().setTypeCell(
                            TypeCell.Regular1(
                                marginDefault,
                                displayHeight / 2 - marginDefault / 2,
                                displayWidth - marginDefault * 2,
                                displayHeight / 2 - marginDefault * 3 / 2
                            )
                        ).build()
                    } else {
                        // The owner goes to the corner overlay and the single other plot takes the
                        // whole screen behind it.
                        plotOwner.Builder().setTypeCell(typeCellOwner).build()
                        val plotRegular = listValid.first { it != plotOwner }
                        plotRegular.Builder().setTypeCell(
                            TypeCell.Regular2(
                                marginDefault,
                                0,
                                displayWidth - marginDefault * 2,
                                displayHeight - marginDefault * 2
                            )
                        )
                    }
                }

                3 -> {
                    if (plotOwner == null) {
                        // With a height of 2400 and a margin of 8, wh = 800 - 10 = 790; the
                        // squares are centred horizontally at y 0, 798 and 1596, ending at 2386.
                        val wh = displayHeight / 3 - (marginDefault * 5 / 4)
                        //Для того, что бы плотики были квадратами
                        listValid[0].Builder().setTypeCell(
                            TypeCell.Regular1(
                                displayWidth / 2 - wh / 2,
                                0,
                                wh,
                                wh
                            )
                        ).build()
                        listValid[1].Builder().setTypeCell(
                            TypeCell.Regular1(
                                displayWidth / 2 - wh / 2,
                                marginDefault + wh,
                                wh,
                                wh
                            )
                        ).build()
                        listValid[2].Builder().setTypeCell(
                            TypeCell.Regular1(
                                displayWidth / 2 - wh / 2,
                                (marginDefault + wh) * 2,
                                wh,
                                wh
                            )
                        ).build()
                    } else {
                        plotOwner.Builder().setTypeCell(typeCellOwner).build()
                        // The two non-owner plots take the same top and bottom halves as in the
                        // two-peer case, and the owner overlay covers part of the top one.
                        val otherList = listValid.filter { it != plotOwner }
                        otherList[0].Builder().setTypeCell(
                            TypeCell.Regular1(
                                marginDefault,
                                0,
                                displayWidth - marginDefault * 2,
                                displayHeight / 2 - marginDefault * 3 / 2
                            )
                        ).build()
                        otherList[1].Builder().setTypeCell(
                            TypeCell.Regular1(
                                marginDefault,
                                displayHeight / 2 - marginDefault / 2,
                                displayWidth - marginDefault * 2,
                                displayHeight / 2 - marginDefault * 3 / 2
                            )
                        ).build()
                    }
                }

                else -> {
                    initUIByAnyItems(listValid)
                }
            }
        } else {
            // The pinned cell is a square as wide as the content area, placed at the top.
            plotPined.Builder().setTypeCell(
                TypeCell.Pin(
                    marginDefault,
                    0,
                    displayWidth - marginDefault * 2,
                    displayWidth - marginDefault * 2
                )
            ).build()

            // The grid skips the pinned plot and starts below its cell.
            initUIByAnyItems(listValid)
        }
    }

    /**
     * Places the non-pinned plots two per row as half-width squares, left then right; when a
     * pinned plot is present, the rows start one margin below its cell height.
     */
    private fun initUIByAnyItems(listValid: List<PlotByUserBuilder>) {

        val plotPined = listValid.firstOrNull { it.userId == pinUserId }

        // For example, with a width of 1080 and a margin of 12, w = 540 - 18 = 522, the columns
        // are at x 12 and 546, and the rows step by 534.
        val w = displayWidth / 2 - marginDefault * 3 / 2//Для того, что бы плотики были квадратами
        val otherList = listValid.filter { it != plotPined }
        otherList.forEachIndexed { index, plot ->

            val x = if (index % 2 == 0) {
                marginDefault
            } else {
                marginDefault * 2 + w
            }
            val pinOffset = if (plotPined == null) 0 else {
                // The !! relies on the pinned plot already having a cell; initUIByTypeRegular sets
                // that cell just before calling here, and on its no-pin path this lookup finds
                // nothing.
                marginDefault + plotPined.typeCell!!.get_height()
            }
            // Indices 0 and 1 share row 0, 2 and 3 share row 1, and so on; index 3 with w 522, a
            // margin of 12 and no pin gives y = 534.
            val y = (index / 2) * (marginDefault + w) + pinOffset

            plot.Builder().setTypeCell(
                TypeCell.Regular1(
                    x,
                    y,
                    w,
                    w
                )
            ).build()
        }
    }
}
