/*
 * Holds viewerUrl and listUrl, both read-only and initialised to empty strings.
 */
package com.solsaza.global.google.network.vo

class URLObject {
    val viewerUrl = ""
    val listUrl = ""
}
