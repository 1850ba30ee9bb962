package com.melrovio.data.base

/**
 * Marker exception signalling that the operation requires authentication.
 */
class NeedAuthException : Exception()
