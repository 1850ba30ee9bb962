/*
 * Lays out a call screen's cells from a list of participant entries. It builds one child view for
 * each entry that is not cancelled and places it by the pixel size and margins its TypeCell
 * carries. Each setData call first compares the list's makeup with the snapshot kept in the fields
 * from the previous call. If anything differs, it drops every cell so the loop creates them again;
 * otherwise it finds existing cells by their userId tag, moves them and refreshes them through
 * initUI. Cell events go up through the three public callbacks, which are read only when a cell
 * fires, so one left null makes that event do nothing.
 */
package com.melrovio.ru.features.call.start.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import com.melrovio.domain.utils.agora.PlotByUserBuilder
import com.melrovio.domain.utils.agora.StateCall
import com.melrovio.domain.utils.agora.TypeCell
import com.melrovio.ru.R

/**
 * The constructor takes a non-null AttributeSet, so this view is made where attributes are
 * supplied, such as layout inflation.
 */
class TotalPlotView(
   context: Context,
   attrs: AttributeSet
) : FrameLayout(context, attrs) {

   /**
    * Raised with the whole entry when a Regular1 cell asks to pin; Regular1 is the only cell kind
    * that sets it.
    */
   var toPin: ((PlotByUserBuilder) -> Unit)? = null
   /**
    * Raised when a Pin cell asks to unpin.
    */
   var toUnPin: (() -> Unit)? = null
   /**
    * Receives each cell's SurfaceView with that entry's userId, except from StreamBroadcasterEmpty
    * cells, which never raise it. userId is unwrapped with !! at the moment the cell fires, so an
    * entry with a null userId throws then.
    */
   var toAttachSurfaceView: ((surfaceView: SurfaceView, userId: Int) -> Unit)? = null

   /**
    * Snapshot of the previous setData call, compared with the new list to decide whether every
    * cell must be rebuilt.
    */
   private var itemCount: Int = 0
   /**
    * 0 stands for "no entry of this kind", so a participant whose userId is 0 looks the same as an
    * absent one.
    */
   private var itemOwnerUserId: Int = 0
   private var itemPinUserId: Int = 0
   private var itemStreamBroadcasterUserId: Int = 0
   private var itemStreamBroadcasterEmptyUserId: Int = 0
   private var itemCells: Set<Pair<Int?, Class<out TypeCell>?>> = emptySet()
   /**
    * Holds the cells of every kind except the owner's and is cleared all at once on a rebuild.
    */
   private val flContainer: FrameLayout

   init {
      // Must run before findViewById, which can only find flContainer once the layout has been
      // inflated into this view.
      inflate(context, R.layout.view_total_plot, this)
      flContainer = findViewById(R.id.flContainer)
   }

   fun setData(list: List<PlotByUserBuilder>) {
      // Only the first entry of each kind counts, so a second Pin entry, for example, changes none
      // of these values.
      val itemOwnerUserId: Int = list.firstOrNull { it.typeCell is TypeCell.OwnerUser }?.userId ?: 0
      val itemPinUserId: Int = list.firstOrNull { it.typeCell is TypeCell.Pin }?.userId ?: 0
      val itemStreamBroadcasterUserId: Int =
         list.firstOrNull { it.typeCell is TypeCell.StreamBroadcaster }?.userId ?: 0
      val itemStreamBroadcasterEmptyUserId: Int =
         list.firstOrNull { it.typeCell is TypeCell.StreamBroadcasterEmpty }?.userId ?: 0
      // Cancelled entries neither count nor get a cell. For [Owner 5, Regular1 7, Regular1 8
      // cancelled] this is 2; if 8 later stops being cancelled it becomes 3 and forces a rebuild.
      val itemCount = list.filter { it.stateCall !is StateCall.Cancel }.count()
      // Who is shown and in which kind of cell; a replaced participant or a changed cell kind
      // also rebuilds, so no old cell stays behind and no lookup finds a cell of the other kind.
      val itemCells = list.filter { it.stateCall !is StateCall.Cancel }.map { it.userId to it.typeCell?.javaClass }.toSet()
      // Any change in the layout composition rebuilds all cells from scratch
      if (this.itemCount != itemCount ||
         this.itemOwnerUserId != itemOwnerUserId ||
         this.itemPinUserId != itemPinUserId ||
         this.itemStreamBroadcasterUserId != itemStreamBroadcasterUserId ||
         this.itemStreamBroadcasterEmptyUserId != itemStreamBroadcasterEmptyUserId ||
         this.itemCells != itemCells
      ) {
         // The owner cell is a direct child of this view, outside flContainer, so removeAllViews
         // would not reach it. It is looked up with the previous owner id, which is why this runs
         // before the fields are overwritten below.
         removeView(findViewWithTag<PlotTypeOwnerView>(this.itemOwnerUserId))
         flContainer.removeAllViews()
      }
      // Stored after the check so the next call compares against this list.
      this.itemOwnerUserId = itemOwnerUserId
      this.itemPinUserId = itemPinUserId
      this.itemCount = itemCount
      this.itemStreamBroadcasterUserId = itemStreamBroadcasterUserId
      this.itemStreamBroadcasterEmptyUserId = itemStreamBroadcasterEmptyUserId
      this.itemCells = itemCells

      // Runs on every call: after a rebuild every lookup misses and all cells are created;
      // otherwise existing cells are found by tag and updated in place.
      list.filter { it.stateCall !is StateCall.Cancel }
         .forEach { item ->
            Log.d("TotalPlotView", "State: ${item.typeCell}")
            // An entry that is not cancelled but has no typeCell throws here.
            when (val typeCell = item.typeCell!!) {
               is TypeCell.Regular1 -> {
                  // Looks up the cell by userId inside flContainer; a cell gets the same userId as
                  // its tag when it is created.
                  when (val child = flContainer.findViewWithTag<PlotTypeRegular1View>(item.userId)) {
                     null -> {
                        PlotTypeRegular1View(context).apply {
                           tag = item.userId
                           // Passes the entry captured at creation, not the one from a later call,
                           // since a reused cell keeps this lambda.
                           toPin = {
                              this@TotalPlotView.toPin?.invoke(item)
                           }
                           toAttachSurfaceView = { surfaceView ->
                              this@TotalPlotView.toAttachSurfaceView?.invoke(surfaceView, item.userId!!)
                           }
                           // Filled from the entry before it is attached to flContainer.
                           initUI(item)
                        }.also { child ->
                           LayoutParams(typeCell.width, typeCell.height)
                              .apply {
                                 // New cells take their size from width and height and their
                                 // position from x and y.
                                 leftMargin = typeCell.x
                                 topMargin = typeCell.y
                              }
                              .also { lp ->
                                 flContainer.addView(child, lp)
                              }
                        }
                     }
                     else -> {
                        (child.layoutParams as LayoutParams).apply {
                           // A reused cell keeps its size and gets only new margins, taken from _x
                           // and _y rather than x and y; its existing LayoutParams object is
                           // changed in place.
                           leftMargin = typeCell._x
                           topMargin = typeCell._y
                        }
                        // Refreshes the reused cell with the current entry.
                        child.initUI(item)
                     }
                  }
               }
               is TypeCell.Regular2 -> {
                  when (val child = flContainer.findViewWithTag<PlotTypeRegular2View>(item.userId)) {
                     null -> {
                        PlotTypeRegular2View(context).apply {
                           tag = item.userId
                           toAttachSurfaceView = { surfaceView ->
                              this@TotalPlotView.toAttachSurfaceView?.invoke(surfaceView, item.userId!!)
                           }
                           initUI(item)
                        }.also { child ->
                           LayoutParams(typeCell.width, typeCell.height)
                              .apply {
                                 leftMargin = typeCell.x
                                 topMargin = typeCell.y
                              }
                              .also { lp ->
                                 flContainer.addView(child, lp)
                              }
                        }
                     }
                     else -> {
                        (child.layoutParams as LayoutParams).apply {
                           leftMargin = typeCell._x
                           topMargin = typeCell._y
                        }
                        child.initUI(item)
                     }
                  }
               }
               is TypeCell.OwnerUser -> {
                  // Searches from this view rather than flContainer, because the owner cell is
                  // added directly to this view.
                  when (val child = findViewWithTag<PlotTypeOwnerView>(item.userId)) {
                     null -> {
                        // Added to this view after the inflated layout, so it is drawn above
                        // flContainer's cells.
                        PlotTypeOwnerView(context).apply {
                           tag = item.userId
                           toAttachSurfaceView = { surfaceView ->
                              this@TotalPlotView.toAttachSurfaceView?.invoke(surfaceView, item.userId!!)
                           }
                           initUI(item)
                        }.also { child ->
                           LayoutParams(typeCell.width, typeCell.height)
                              .apply {
                                 leftMargin = typeCell.x
                                 topMargin = typeCell.y
                              }
                              .also { lp ->
                                 addView(child, lp)
                              }
                        }
                     }
                     else -> {
                        (child.layoutParams as LayoutParams).apply {
                           leftMargin = typeCell._x
                           topMargin = typeCell._y
                        }
                        child.initUI(item)
                     }
                  }
               }
               is TypeCell.Pin -> {
                  when (val child = flContainer.findViewWithTag<PlotTypePinView>(item.userId)) {
                     null -> {
                        PlotTypePinView(context).apply {
                           // Tagged with the first Pin entry's userId while the lookup above uses
                           // this entry's userId; the two match when the list holds one Pin entry.
                           tag = itemPinUserId
                           // Takes no entry and only signals that the pin should be dropped.
                           toUnPin = {
                              this@TotalPlotView.toUnPin?.invoke()
                           }
                           toAttachSurfaceView = { surfaceView ->
                              this@TotalPlotView.toAttachSurfaceView?.invoke(surfaceView, item.userId!!)
                           }
                           initUI(item)
                        }.also { child ->
                           LayoutParams(typeCell.width, typeCell.height)
                              .apply {
                                 leftMargin = typeCell.x
                                 topMargin = typeCell.y
                              }
                              .also { lp ->
                                 flContainer.addView(child, lp)
                              }
                        }
                     }
                     else -> {
                        (child.layoutParams as LayoutParams).apply {
                           leftMargin = typeCell._x
                           topMargin = typeCell._y
                        }
                        child.initUI(item)
                     }
                  }
               }
               is TypeCell.StreamBroadcaster -> {
                  when (val child = flContainer.findViewWithTag<PlotTypeStreamBroadcasterView>(item.userId)) {
                     null -> {
                        PlotTypeStreamBroadcasterView(context).apply {
                           tag = item.userId
                           toAttachSurfaceView = {
                              this@TotalPlotView.toAttachSurfaceView?.invoke(it, item.userId!!)
                           }
                           initUI(item)
                        }.also { child ->
                           LayoutParams(typeCell.width, typeCell.height)
                              .apply {
                                 leftMargin = typeCell.x
                                 topMargin = typeCell.y
                              }
                              .also { lp ->
                                 flContainer.addView(child, lp)
                              }
                        }
                     }
                     else -> {
                        (child.layoutParams as LayoutParams).apply {
                           leftMargin = typeCell._x
                           topMargin = typeCell._y
                        }
                        child.initUI(item)
                     }
                  }
               }
               is TypeCell.StreamBroadcasterEmpty -> {
                  when (val child =
                     flContainer.findViewWithTag<PlotTypeStreamBroadcasterEmptyView>(item.userId)) {
                     null -> {
                        // A placeholder cell with no callbacks and no initUI, so when it is reused
                        // only its margins change.
                        PlotTypeStreamBroadcasterEmptyView(context).apply {
                           tag = item.userId
                        }.also { child ->
                           LayoutParams(typeCell.width, typeCell.height)
                              .apply {
                                 leftMargin = typeCell.x
                                 topMargin = typeCell.y
                              }
                              .also { lp ->
                                 flContainer.addView(child, lp)
                              }
                        }
                     }
                     else -> {
                        (child.layoutParams as LayoutParams).apply {
                           leftMargin = typeCell._x
                           topMargin = typeCell._y
                        }
                     }
                  }
               }
               else -> {} //do nothing
            }
         }
   }
}
