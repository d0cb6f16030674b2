/*
 * Server response adding an app_idx string to the inherited ResBase fields.
 */
package com.solsaza.global.google.network.vo

class ResAppIdx : ResBase() {
	var app_idx: String? = null
}
