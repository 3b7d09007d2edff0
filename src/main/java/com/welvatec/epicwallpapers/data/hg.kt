/*
 * Declares an empty class with no members, state or behavior.
 */
package com.welvatec.epicwallpapers.data

class hg
