package com.melrovio.domain.utils.agora

/**
 * Place of a call tile in pixels: left x, top y, width and height. Each kind is drawn by its own
 * view.
 */
sealed class TypeCell(val _x: Int, val _y: Int, private val _height: Int) {
    fun get_height(): Int = _height

    class OwnerUser(val x: Int, val y: Int, val width: Int, val height: Int) : TypeCell(x, y, height)
    class Regular1(val x: Int, val y: Int, val width: Int, val height: Int) : TypeCell(x, y, height)
    class Regular2(val x: Int, val y: Int, val width: Int, val height: Int) : TypeCell(x, y, height)
    class Pin(val x: Int, val y: Int, val width: Int, val height: Int) : TypeCell(x, y, height)
    class StreamBroadcaster(val x: Int, val y: Int, val width: Int, val height: Int) : TypeCell(x, y, height)
    class StreamBroadcasterEmpty(val x: Int, val y: Int, val width: Int, val height: Int) : TypeCell(x, y, height)
}
