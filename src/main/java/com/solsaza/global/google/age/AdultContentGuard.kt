/*
 * Declares an empty AdultContentGuard class with no members or behavior.
 */
package com.solsaza.global.google.age

class AdultContentGuard
