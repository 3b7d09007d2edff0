/*
 * Declares an empty class in the utils package, with no members or behavior.
 */
package com.welvatec.epicwallpapers.utils

class Placeholder
