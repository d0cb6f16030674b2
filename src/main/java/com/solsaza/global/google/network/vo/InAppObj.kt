/*
 * Serializable holder for an in-app action, with empty or zero defaults.
 */
package com.solsaza.global.google.network.vo

import java.io.Serializable

class InAppObj : Serializable {
	var insufficientCoins = 0

	var userIdx = ""
	var action = ""
	var navType = ""
	var navActive = ""
}
